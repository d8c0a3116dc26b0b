/*
 * Registers a user through a chain of requests. A picture captcha is fetched on start and on each
 * tap of its view. The SMS button checks inviter code, phone and captcha, then runs inviter, phone
 * and verify, each only after the one before it succeeds; verify's success is reported as the code
 * being sent. submit checks the SMS code and the password, passes them to setMima and closes the
 * screen on success.
 */
package com.fenroren.imchlm.activity.activity

import android.widget.Toast
import com.fenroren.imchlm.R
import com.fenroren.imchlm.base.BaseBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_register.*
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * 注册: the inviter's code, the phone with the picture captcha, then the SMS code and the password.
 */
class RegisterActivity : BaseActivity() {

    override fun setLayoutId() = R.layout.activity_register

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("注册")
        loadCaptcha()
        register_captcha.setOnClickListener { loadCaptcha() }
        register_send_sms.setOnClickListener { sendSms() }
        register_submit.setOnClickListener { submit() }
    }

    private fun loadCaptcha() {
        UserMapper.captcha(object : OkGoStringCallBack<BaseBean>(this, BaseBean::class.java) {
            override fun onSuccess2Bean(bean: BaseBean) {
                // The returned data becomes the captcha view's text, and tapping the view replaces
                // it.
                register_captcha.text = bean.data
            }
        })
    }

    private fun sendSms() {
        val code = register_inviter.text.toString()
        val phone = register_phone.text.toString()
        val captcha = register_captcha_input.text.toString()
        // Only the first missing field is reported, in the order inviter code, phone, captcha.
        when {
            code.isEmpty() -> toast("请输入邀请码")
            phone.isEmpty() -> toast("请输入手机号")
            captcha.isEmpty() -> toast("请输入图形验证码")
            else -> UserMapper.inviter(code, object : OkGoStringCallBack<BaseBean>(this, BaseBean::class.java) {
                override fun onSuccess2Bean(bean: BaseBean) {
                    UserMapper.phone(phone, captcha, object : OkGoStringCallBack<BaseBean>(this@RegisterActivity, BaseBean::class.java) {
                        override fun onSuccess2Bean(bean: BaseBean) {
                            UserMapper.verify(object : OkGoStringCallBack<BaseBean>(this@RegisterActivity, BaseBean::class.java) {
                                override fun onSuccess2Bean(bean: BaseBean) {
                                    toast("验证码已发送")
                                }
                            })
                        }
                    })
                }
            })
        }
    }

    private fun submit() {
        val sms = register_sms.text.toString()
        val password = register_password.text.toString()
        when {
            sms.isEmpty() -> toast("请输入短信验证码")
            password.isEmpty() -> toast("请输入密码")
            else -> UserMapper.setMima(password, sms, object : OkGoStringCallBack<BaseBean>(this, BaseBean::class.java, true) {
                override fun onSuccess2Bean(bean: BaseBean) {
                    toast("注册成功")
                    finish()
                }
            })
        }
    }

    private fun toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
