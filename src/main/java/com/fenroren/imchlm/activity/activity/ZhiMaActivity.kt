/*
 * Runs real-name verification in two requests. Submit checks that name and ID number are filled,
 * then sends them with an empty third argument. Only when that succeeds does fetch ask for the
 * result, whose status text is shown as a toast before the screen closes.
 */
package com.fenroren.imchlm.activity.activity

import android.widget.Toast

import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.RealNameBean2
import com.fenroren.imchlm.base.BaseBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_zhi_ma.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * 实名认证: the name and ID number start the verification, whose result is then fetched and shown.
 */
class ZhiMaActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_zhi_ma

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("实名认证")
        zm_submit.setOnClickListener {
            if (zm_name.text.toString().isEmpty() || zm_idcard.text.toString().isEmpty()) {
                Toast.makeText(this, "请输入姓名和身份证号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            UserMapper.faceVerifyInit(zm_name.text.toString(), zm_idcard.text.toString(), "",
                object : OkGoStringCallBack<BaseBean>(this, BaseBean::class.java, true) {
                    override fun onSuccess2Bean(bean: BaseBean) {
                        // The result is fetched only after the start request succeeds, so it is
                        // never requested for a verification that did not begin.
                        fetch()
                    }
                })
        }
    }

    private fun fetch() {
        UserMapper.faceVerifyFetch(object : OkGoStringCallBack<RealNameBean2>(this, RealNameBean2::class.java, false) {
            override fun onSuccess2Bean(bean: RealNameBean2) {
                // The status string is shown as the reply gives it, and the screen closes whatever
                // it says.
                Toast.makeText(this@ZhiMaActivity, bean.data.status, Toast.LENGTH_SHORT).show()
                finish()
            }
        })
    }
}
