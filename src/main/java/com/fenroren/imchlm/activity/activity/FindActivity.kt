/*
 * Runs the password reset as a chain of requests. A picture captcha is fetched on start and again
 * on each tap of the captcha view. The SMS button checks phone and captcha, calls restPhone and,
 * only after that succeeds, asks UserMapper.sms to send the code. submit sends the new password
 * with the SMS code to resetMima and closes the screen once the reset succeeds.
 */
package com.fenroren.imchlm.activity.activity

import android.widget.Toast
import com.fenroren.imchlm.R
import com.fenroren.imchlm.base.BaseBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_find.*
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * 找回密码: the phone with the picture captcha, then the SMS code and the new password.
 */
class FindActivity : BaseActivity() {

    override fun setLayoutId() = R.layout.activity_find

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("找回密码")
        loadCaptcha()
        find_captcha.setOnClickListener { loadCaptcha() }
        find_send_sms.setOnClickListener { sendSms() }
        find_submit.setOnClickListener { submit() }
    }

    private fun loadCaptcha() {
        UserMapper.captcha(object : OkGoStringCallBack<BaseBean>(this, BaseBean::class.java) {
            override fun onSuccess2Bean(bean: BaseBean) {
                // The captcha view shows the returned data as its text, and each tap on it asks
                // for a fresh one.
                find_captcha.text = bean.data
            }
        })
    }

    private fun sendSms() {
        val phone = find_phone.text.toString()
        val captcha = find_captcha_input.text.toString()
        // The checks run in order, so only the first missing field is reported.
        when {
            phone.isEmpty() -> toast("请输入手机号")
            captcha.isEmpty() -> toast("请输入图形验证码")
            else -> UserMapper.restPhone(phone, captcha, object : OkGoStringCallBack<BaseBean>(this, BaseBean::class.java) {
                override fun onSuccess2Bean(bean: BaseBean) {
                    // sms takes no phone or captcha, so it has to follow a successful restPhone;
                    // the nested callback keeps that order.
                    UserMapper.sms(object : OkGoStringCallBack<BaseBean>(this@FindActivity, BaseBean::class.java) {
                        override fun onSuccess2Bean(bean: BaseBean) {
                            toast("验证码已发送")
                        }
                    })
                }
            })
        }
    }

    private fun submit() {
        val sms = find_sms.text.toString()
        val password = find_password.text.toString()
        when {
            sms.isEmpty() -> toast("请输入短信验证码")
            password.isEmpty() -> toast("请输入新密码")
            else -> UserMapper.resetMima(password, sms, object : OkGoStringCallBack<BaseBean>(this, BaseBean::class.java, true) {
                override fun onSuccess2Bean(bean: BaseBean) {
                    toast("密码已重置，请登录")
                    finish()
                }
            })
        }
    }

    private fun toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
