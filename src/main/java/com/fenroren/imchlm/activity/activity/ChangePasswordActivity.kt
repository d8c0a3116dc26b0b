/*
 * Changes the login password. Each of the three password fields has an eye button that toggles
 * masking, and the confirm button is enabled only while the confirmation field holds non-blank
 * text. On tap, the button checks that all fields are filled and that the new password matches its
 * confirmation, then calls UserMapper.changePassword. On success it ends the MyActivity instance,
 * clears the stored cookie and user entry, opens LoginActivity and finishes, so the user must sign
 * in again with the new password.
 */
package com.fenroren.imchlm.activity.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast

import com.fenroren.imchlm.R
import com.fenroren.imchlm.base.BaseApplication
import com.fenroren.imchlm.base.BaseBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_change_password.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class ChangePasswordActivity : BaseActivity() {
    /**
     * Whether the old, new and confirmation fields are hidden; each eye button flips its own
     * field's flag.
     */
    var isHideFirst = true
    var isHideSecond = true
    var isHideThird = true

    /**
     * All listeners are attached here; setClick wires the submit button, and the eye and
     * text-watcher listeners follow.
     */
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("修改登录密码")
        setClick()
        yanjing.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Hidden → show plain text with the open-eye icon; shown → mask again with the
                // closed-eye icon; the flag records the new state.
                if (isHideFirst) {
                    yanjing.setImageResource(R.mipmap.kaiyan)
                    jiumima.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                    isHideFirst = false
                } else {
                    yanjing.setImageResource(R.mipmap.biyan)
                    jiumima.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    isHideFirst = true
                }
                // Puts the cursor after the last character once the display mode changes, so
                // typing continues at the end.
                val index = jiumima.text.toString().length
                jiumima.setSelection(index)
            }
        })
        yanjing1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Same toggle as above, for the new-password field and its own flag.
                if (isHideSecond) {
                    yanjing1.setImageResource(R.mipmap.kaiyan)
                    xinmima.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                    isHideSecond = false
                } else {
                    yanjing1.setImageResource(R.mipmap.biyan)
                    xinmima.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    isHideSecond = true
                }
                val index = xinmima.text.toString().length
                xinmima.setSelection(index)
            }
        })
        yanjing2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Same toggle, for the confirmation field.
                if (isHideThird) {
                    yanjing2.setImageResource(R.mipmap.kaiyan)
                    queren_xinmima.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                    isHideThird = false
                } else {
                    yanjing2.setImageResource(R.mipmap.biyan)
                    queren_xinmima.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    isHideThird = true
                }
                val index = queren_xinmima.text.toString().length
                queren_xinmima.setSelection(index)
            }
        })
        // Only the confirmation field is watched, so the button can be enabled while the old or
        // new field is empty; the click handler checks those.
        queren_xinmima.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var content = queren_xinmima.text.toString()
                // Whitespace-only input counts as empty: "  " trims to "", so the button turns
                // white and is disabled.
                if ("" == content.trim()) {
                    change_certain.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    change_certain.isEnabled = false
                } else {
                    // Any other text restores the btn_da background and enables the button.
                    change_certain.background = ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.btn_da
                    )
                    change_certain.isEnabled = true
                }
            }
        })
    }

    private fun setClick() {
        change_certain.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Checks run in order and stop at the first failure, each with its own toast: old,
                // new, confirmation, then match.
                if (jiumima.text.toString().isEmpty()) {
                    Toast.makeText(this@ChangePasswordActivity, "请输入旧密码", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                if (xinmima.text.toString().isEmpty()) {
                    Toast.makeText(this@ChangePasswordActivity, "请输入新密码", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                if (queren_xinmima.text.toString().isEmpty()) {
                    Toast.makeText(this@ChangePasswordActivity, "请输入确认的密码", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // The comparison is exact, with no trimming: "abc " and "abc" count as different.
                if (xinmima.text.toString() != queren_xinmima.text.toString()) {
                    Toast.makeText(
                        this@ChangePasswordActivity,
                        "新密码和确认的新密码输入不一致",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                UserMapper.changePassword(
                    jiumima.text.toString(),
                    xinmima.text.toString(),
                    object : OkGoStringCallBack<BaseBean>(
                        this@ChangePasswordActivity,
                        BaseBean::class.java
                    ) {
                        override fun onSuccess2Bean(bean: BaseBean) {
                            // Closes the MyActivity screen if an instance is recorded, so it is
                            // not left behind the login screen.
                            MyActivity.instance?.finish()
                            // 清除登录状态后回到登录页
                            val sp = getSharedPreferences("share_data", Context.MODE_PRIVATE)
                            // Overwrites the saved cookie and removes USERENTITY from the
                            // share_data preferences, so the stored login no longer applies.
                            BaseApplication.setCookie(
                                this@ChangePasswordActivity,
                                ""
                            )

                            sp.edit().remove("USERENTITY").apply()
                            val intent = Intent(
                                this@ChangePasswordActivity,
                                LoginActivity::class.java
                            )
                            // Login is opened before this screen finishes, so going back from
                            // login does not return here.
                            this@ChangePasswordActivity.startActivity(intent)
                            Toast.makeText(
                                this@ChangePasswordActivity,
                                "密码修改成功,请重新登录!",
                                Toast.LENGTH_SHORT
                            ).show()
                            finish()

                        }
                    })
            }
        })
    }

    override fun setLayoutId(): Int {
        // Layout holding the three password fields, their eye buttons and the confirm button.
        return R.layout.activity_change_password
    }
}
