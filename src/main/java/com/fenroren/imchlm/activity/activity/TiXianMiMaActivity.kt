/*
 * Sets the withdrawal password. The submit button compares the typed length with MyEditTest.LENGTH
 * and sends the password only when they match. Only a successful reply confirms with a toast and
 * closes the screen, so after a failed request the user stays on the form and can retry.
 */
package com.fenroren.imchlm.activity.activity

import android.widget.Toast

import com.fenroren.imchlm.R
import com.fenroren.imchlm.base.BaseBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import com.fenroren.imchlm.view.MyEditTest
import kotlinx.android.synthetic.main.activity_ti_xian_mi_ma.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/** 设置提现密码: the six digits the withdraw dialog asks for. */
class TiXianMiMaActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_ti_xian_mi_ma

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("设置提现密码")
        mima_submit.setOnClickListener {
            val password = mima_pwd.text.toString()
            // Only the length is checked here, not the characters; an entry of five characters,
            // for example, shows the hint and sends nothing.
            if (password.length != MyEditTest.LENGTH) {
                Toast.makeText(this, "请输入6位数字提现密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            UserMapper.setCashPassword(password, object : OkGoStringCallBack<BaseBean>(this, BaseBean::class.java, true) {
                override fun onSuccess2Bean(bean: BaseBean) {
                    Toast.makeText(this@TiXianMiMaActivity, "设置成功", Toast.LENGTH_SHORT).show()
                    finish()
                }
            })
        }
    }
}
