/*
 * Resets the withdraw password in two taps. find_send calls the no-argument resetCashPassword to
 * have an SMS code sent. find_submit first checks that a code was typed and that the password is
 * exactly MyEditTest.LENGTH characters long, then calls the two-argument overload with the code
 * and the password. Each success shows a toast, and the screen closes after the reset.
 */
package com.fenroren.imchlm.activity.activity

import android.widget.Toast

import com.fenroren.imchlm.R
import com.fenroren.imchlm.base.BaseBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import com.fenroren.imchlm.view.MyEditTest
import kotlinx.android.synthetic.main.activity_find_cash.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/** 找回提现密码: an SMS code, then a new six-digit withdraw password. */
class FindCashActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_find_cash

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("找回提现密码")
        find_send.setOnClickListener {
            UserMapper.resetCashPassword(object : OkGoStringCallBack<BaseBean>(this, BaseBean::class.java, false) {
                override fun onSuccess2Bean(bean: BaseBean) {
                    Toast.makeText(this@FindCashActivity, "验证码已发送", Toast.LENGTH_SHORT).show()
                }
            })
        }
        find_submit.setOnClickListener {
            if (find_code.text.toString().isEmpty()) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Only the length is checked here, not whether the characters are digits. With LENGTH
            // at 6, a 5-character entry is refused and a 6-character one passes.
            if (find_pwd.text.toString().length != MyEditTest.LENGTH) {
                Toast.makeText(this, "请输入6位数字提现密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // This has the same name as the code request above, but with a code and a password it
            // is the overload that performs the reset.
            UserMapper.resetCashPassword(find_code.text.toString(), find_pwd.text.toString(),
                object : OkGoStringCallBack<BaseBean>(this, BaseBean::class.java, true) {
                    override fun onSuccess2Bean(bean: BaseBean) {
                        Toast.makeText(this@FindCashActivity, "修改成功", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                })
        }
    }
}
