/*
 * Edits the Alipay account used for settlement. The fields start from the extras. The send button
 * requests an SMS code, and the save button checks that name, account and code are filled before
 * sending all three. Only a successful save sets result 3 and finishes, so leaving any other way
 * returns without that result.
 */
package com.fenroren.imchlm.activity.activity

import android.content.Intent
import android.widget.Toast

import com.fenroren.imchlm.R
import com.fenroren.imchlm.base.BaseBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_zfb.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * 支付宝账户: the Alipay name and account ("name", "account" when one is saved), confirmed with an SMS code. A save
 * returns result 3, on which the settlement screen reloads the account.
 */
class ZfbActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_zfb

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("支付宝账户")
        zfb_name.setText(intent.getStringExtra("name"))
        zfb_account.setText(intent.getStringExtra("account"))
        zfb_send.setOnClickListener {
            // Each press sends a new code request; nothing here limits how often it can be
            // pressed.
            UserMapper.bindSms(object : OkGoStringCallBack<BaseBean>(this, BaseBean::class.java, false) {
                override fun onSuccess2Bean(bean: BaseBean) {
                    Toast.makeText(this@ZfbActivity, "验证码已发送", Toast.LENGTH_SHORT).show()
                }
            })
        }
        zfb_save.setOnClickListener {
            // Name and account are checked before the code, so when all three are empty the name
            // and account hint is the one shown.
            if (zfb_name.text.toString().isEmpty() || zfb_account.text.toString().isEmpty()) {
                Toast.makeText(this, "请输入姓名和支付宝账号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (zfb_code.text.toString().isEmpty()) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Arguments go in code, name, account order.
            UserMapper.updateZfb(zfb_code.text.toString(), zfb_name.text.toString(), zfb_account.text.toString(),
                object : OkGoStringCallBack<BaseBean>(this, BaseBean::class.java, true) {
                    override fun onSuccess2Bean(bean: BaseBean) {
                        Toast.makeText(this@ZfbActivity, "保存成功", Toast.LENGTH_SHORT).show()
                        setResult(3, Intent())
                        finish()
                    }
                })
        }
    }
}
