/*
 * Runs the login screen: startAction reads an optional "id" extra, prefills phone and password
 * from BaseApplication storage, and wires the password toggle, clear icons and text watchers. A
 * login click chains three requests, each started from the previous success: fetch a session value
 * and install it as a common OkGo Cookie header, fetch a salt for the phone, then post the phone
 * with the MD5 of password plus salt. On code "200" the credentials are stored and the screen
 * moves on and finishes; otherwise the server message is toasted. mLoads is the loading indicator
 * shared by startAction, the click path and onDestroy.
 */
package com.fenroren.imchlm.activity.activity

import android.content.Intent
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.alibaba.fastjson.JSON
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.Response
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.SaltBean
import com.fenroren.imchlm.activity.bean.UserSaveBean
import com.fenroren.imchlm.base.BaseApplication
import com.fenroren.imchlm.base.BaseBean
import com.fenroren.imchlm.utils.Loads
import com.fenroren.imchlm.utils.MD5Utils
import com.fenroren.imchlm.utils.StringUtils
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import com.tencent.stat.StatService

import java.util.Properties

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * 登录页面
 */
class LoginActivity : BaseActivity() {


    /**
     * Starts true, so the first tap on the eye icon switches the field to visible text; each tap
     * flips this flag together with the icon and the transformation method.
     */
    private var isHideFirst = true
    /**
     * Set only when the "id" extra is present and non-empty; while it stays null, a successful
     * login opens MyActivity instead of SchemeMainActivity.
     */
    var mId: String? = null


    override fun startAction() {
        var toolbar: Toolbar = findViewById(R.id.toolbar);
        toolbar.visibility = View.GONE
        // Created before any handler can call show(); onDestroy reads it with !!, so it relies on
        // startAction having run.
        mLoads = Loads(this)
        if (intent.getStringExtra("id") != null && intent.getStringExtra("id").isNotEmpty()) {
            mId = intent.getStringExtra("id")
        }

        initBtn()
        findViewById<EditText>(R.id.shoujihao).setText(BaseApplication.getPhone(this))
        // The stored value is compared with the literal text "null", and in that case the password
        // field is left empty.
        if (BaseApplication.getPwd(this) != "null") {
            findViewById<EditText>(R.id.mima).setText(BaseApplication.getPwd(this))
        }

        findViewById<ImageView>(R.id.yanjing).setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // HideReturnsTransformationMethod shows the password as plain text, while
                        // PasswordTransformationMethod masks it again.
                        if (isHideFirst) {
                            findViewById<ImageView>(R.id.yanjing).setImageResource(R.mipmap.kaiyan)
                            val hideMethod: TransformationMethod = HideReturnsTransformationMethod.getInstance()
                            findViewById<EditText>(R.id.mima).setTransformationMethod(hideMethod)
                            isHideFirst = false
                        } else {
                            findViewById<ImageView>(R.id.yanjing).setImageResource(R.mipmap.biyan)
                            val hideMethod: TransformationMethod = PasswordTransformationMethod.getInstance()
                            findViewById<EditText>(R.id.mima).setTransformationMethod(hideMethod)
                            isHideFirst = true
                        }
                        // keep the cursor at the end of the password
                        val length = findViewById<EditText>(R.id.mima).text.toString().length
                        findViewById<EditText>(R.id.mima).setSelection(length)
                    }
                }
        )
        findViewById<ImageView>(R.id.clear).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Clearing the text fires the watcher below, which then hides this clear icon.
                findViewById<EditText>(R.id.shoujihao).setText(null)
            }

        })
        findViewById<ImageView>(R.id.clear1).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<EditText>(R.id.mima).setText(null)
            }

        })
        findViewById<EditText>(R.id.shoujihao).addTextChangedListener(object : TextWatcher {
            // The clear icon is visible only while the phone field holds at least one character;
            // the watcher is added after the prefill, so the prefilled text does not update it.
            override fun afterTextChanged(s: Editable) {
                if(s.length > 0){
                    findViewById<ImageView>(R.id.clear).setVisibility(View.VISIBLE)
                }else{
                    findViewById<ImageView>(R.id.clear).setVisibility(View.GONE)
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
        findViewById<EditText>(R.id.mima).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if(s.length > 0){
                    findViewById<ImageView>(R.id.clear1).setVisibility(View.VISIBLE)
                }else{
                    findViewById<ImageView>(R.id.clear1).setVisibility(View.GONE)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // The login button is enabled only when the password has non-blank text, so "   "
            // disables it. This watcher is added after the prefill, so the button's first state
            // does not come from it.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val password = findViewById<EditText>(R.id.mima).text.toString()
                if ("" == password.trim()) {
                    findViewById<TextView>(R.id.login_btn).setBackgroundColor(Color.parseColor("#FFCCA9"))
                    findViewById<TextView>(R.id.login_btn).setEnabled(false)
                } else {
                    findViewById<TextView>(R.id.login_btn).setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.btn_da))
                    findViewById<TextView>(R.id.login_btn).setEnabled(true)

                }
            }

        })

    }

    /**
     * Wires the three actions under the form: the register link, the forgot-password link and the
     * login button.
     */
    private fun initBtn() {
        findViewById<TextView>(R.id.text_register).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val properties = Properties()
                properties.setProperty("name", "注册用户点击")
                // Sends a custom analytics event with one "name" property before RegisterActivity
                // opens.
                StatService.trackCustomKVEvent(this@LoginActivity, "click_register_user", properties)
                val intent = Intent(this@LoginActivity, RegisterActivity::class.java)
                startActivity(intent)

            }

        })
        findViewById<TextView>(R.id.find).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                val intent = Intent(this@LoginActivity, FindActivity::class.java)
                startActivity(intent)
            }

        })
        findViewById<TextView>(R.id.login_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The whole login path runs only when StringUtils.isFastClick() returns true; any
                // other click does nothing.
                if (StringUtils.isFastClick()) {
                    val account = findViewById<EditText>(R.id.shoujihao).text.toString()
                    // Both empty checks return before the loader is shown, so no request starts
                    // without a phone and a password.
                    if (account.isEmpty()) {
                        Toast.makeText(this@LoginActivity, "请输入账号", Toast.LENGTH_SHORT).show()
                        return
                    }
                    val password = findViewById<EditText>(R.id.mima).text.toString()
                    if (password.isEmpty()) {
                        Toast.makeText(this@LoginActivity, "请输入密码", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Only the first request's callbacks dismiss the loader, in onSuccess2Bean,
                    // onFinish and onError; the salt and login requests never touch it.
                    mLoads?.show()
                    UserMapper.getCookie(object : OkGoStringCallBack<BaseBean>(this@LoginActivity, BaseBean::class.java, false) {
                        override fun onSuccess2Bean(baseBean: BaseBean) {
                            mLoads!!.dismiss()
                            // The response data becomes the cookie value, e.g. data "abc" is
                            // stored as "JSESSIONID=abc".
                            BaseApplication.setCookie(this@LoginActivity, "JSESSIONID=" + baseBean.data)
                            val httpHeaders = HttpHeaders()
                            httpHeaders.put("Is-Yqf-App","true");
                            httpHeaders.put("Cookie",BaseApplication.getCookie(context));
                            httpHeaders.put("version","1");
                            // Common headers go on every later OkGo request, so they must be added
                            // before the salt and login calls below, which depend on the session
                            // cookie.
                            OkGo.getInstance().addCommonHeaders(httpHeaders);
                            // Reads the phone field again here instead of reusing account, so the
                            // salt is for whatever the field holds when the cookie reply arrives.
                            UserMapper.getSalt(findViewById<EditText>(R.id.shoujihao).getText().toString(), object : OkGoStringCallBack<SaltBean>(this@LoginActivity, SaltBean::class.java) {
                                override fun onSuccess2Bean(saltBean: SaltBean) {

                                    val phone = findViewById<EditText>(R.id.shoujihao).text.toString()
                                    // The hash covers the password text followed by the salt, e.g.
                                    // password "pw" and salt "x1" hash the string "pwx1".
                                    val passwordHash = MD5Utils.GetMD5Code(findViewById<EditText>(R.id.mima).text.toString() + saltBean.data)
                                    // A plain StringCallback is used, so only onSuccess is handled
                                    // and the body is parsed here with fastjson into BaseBean.
                                    OkGo.post<String>("https://203.0.113.10:21215/public/login")
                                            .params("phone", phone)
                                            .params("password", passwordHash)
                                            .execute(object : StringCallback() {
                                                override fun onSuccess(response: Response<String>) {
                                                    // Success is decided only by the parsed code
                                                    // equalling the string "200"; any other code shows
                                                    // the server's message.
                                                    if (JSON.parseObject(response.body(), BaseBean::class.java).code.equals("200")) {
                                                        // Saves the phone with the hash as the user, plus
                                                        // the phone and the raw password text, which
                                                        // startAction reads back to prefill the form next
                                                        // time.
                                                        BaseApplication.setUser(this@LoginActivity, UserSaveBean(phone, passwordHash))
                                                        BaseApplication.setPhone(this@LoginActivity, phone)
                                                        BaseApplication.setPwd(this@LoginActivity, findViewById<EditText>(R.id.mima).text.toString())
                                                        // A non-empty mId is passed on to SchemeMainActivity
                                                        // under the same "id" key it arrived with.
                                                        if (!mId.isNullOrEmpty()) {
                                                            var intent = Intent(this@LoginActivity, SchemeMainActivity::class.java)
                                                            intent.putExtra("id", mId)
                                                            startActivity(intent)
                                                            // Finishing removes the login screen from the back
                                                            // stack after either destination opens.
                                                            finish()

                                                        } else {
                                                            val intent = Intent(getApplicationContext(), MyActivity::class.java)
                                                            startActivity(intent)
                                                            finish()

                                                        }
                                                    } else {
                                                        Toast.makeText(this@LoginActivity, JSON.parseObject(response.body(), BaseBean::class.java).getMessage(), Toast.LENGTH_SHORT).show()
                                                    }
                                                }
                                            })
                                }
                            })
                        }

                        // onFinish and onError both dismiss the loader, so it also closes when the
                        // cookie request fails.
                        override fun onFinish() {
                            super.onFinish()
                            mLoads?.dismiss()
                        }

                        override fun onError(response: Response<String>?) {
                            super.onError(response)
                            mLoads?.dismiss()
                        }
                    })

                }


            }

        })
    }


    override fun setLayoutId() = R.layout.activity_login

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    var mLoads: Loads? = null
    /**
     * Dismisses the loader if it is still showing, so it is not left attached to a window that is
     * being destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mLoads!!.isShowing) {
            mLoads!!.dismiss()
        }
    }


}
