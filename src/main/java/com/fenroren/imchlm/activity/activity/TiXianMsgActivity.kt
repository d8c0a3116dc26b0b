package com.fenroren.imchlm.activity.activity

import android.view.View

import com.fenroren.imchlm.R
import kotlinx.android.synthetic.main.activity_ti_xian_msg.*

import npay.npay.yinmengyuan.base.BaseActivity

/**
 * 提现消息: one withdrawal notice as the message list passes it ("time", "time2", "money", "status", "where", and
 * "fail", the reason of a failed one, which the list sends as "null" when there is none).
 */
class TiXianMsgActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_ti_xian_msg

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("提现消息")
        msg_time.text = intent.getStringExtra("time")
        msg_money.text = "¥" + intent.getStringExtra("money")
        msg_status.text = intent.getStringExtra("status")
        msg_where.text = intent.getStringExtra("where")
        msg_time2.text = intent.getStringExtra("time2")
        val fail = intent.getStringExtra("fail")
        if (fail.isNullOrEmpty() || fail == "null") {
            msg_fail.visibility = View.GONE
        } else {
            msg_fail.text = fail
        }
    }
}
