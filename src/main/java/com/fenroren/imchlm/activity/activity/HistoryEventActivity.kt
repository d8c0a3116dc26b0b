/*
 * Shows the activity_history_event layout with a back button and the title 历史活动.
 */
package com.fenroren.imchlm.activity.activity

import com.fenroren.imchlm.R

import npay.npay.yinmengyuan.base.BaseActivity

class HistoryEventActivity :BaseActivity(){
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("历史活动")

    }

    override fun setLayoutId(): Int {
        return R.layout.activity_history_event
    }
}
