/*
 * Shows the detail of one money record, built only from string extras of the launching Intent.
 * Each extra is written into its own TextView only when present, so a missing one leaves that view
 * at its layout default.
 */
package com.fenroren.imchlm.activity.activity

import android.annotation.SuppressLint
import com.fenroren.imchlm.R
import kotlinx.android.synthetic.main.activity_money_detail.*
import npay.npay.yinmengyuan.base.BaseActivity

class MoneyDetailActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_money_detail
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("明细详情")
        initPrePare()
    }

    @SuppressLint("SetTextI18n")
    private fun initPrePare() {

        if (intent.getStringExtra("type") != null) {
            // "less" labels the entry as an expense and "add" as income. Any other value leaves
            // the label unchanged.
            if (intent.getStringExtra("type") == "less") {
                bd_detail5.text = "支出"
            } else if (intent.getStringExtra("type") == "add") {
                bd_detail5.text = "收益"
            }
        }
        if (intent.getStringExtra("money") != null) {
            // Appends the unit, so "12.50" is shown as "12.50元"; the "bd" amount below is shown
            // the same way.
            money_detail5.text = intent.getStringExtra("money").toString() + "元"
        }
        if (intent.getStringExtra("sm") != null) {
            sm_detail.text = intent.getStringExtra("sm").toString()
        }
        if (intent.getStringExtra("type2") != null) {
            type_detail5.text = intent.getStringExtra("type2").toString()
        }
        if (intent.getStringExtra("bd") != null) {
            bdMoney_detail5.text = intent.getStringExtra("bd") + "元"
        }
        if (intent.getStringExtra("time") != null) {
            time_detail5.text = intent.getStringExtra("time")
        }
        if (intent.getStringExtra("time2") != null) {
            time_detail6.text = intent.getStringExtra("time2")
        }
    }
}
