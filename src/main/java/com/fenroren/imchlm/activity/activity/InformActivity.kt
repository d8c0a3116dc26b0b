package com.fenroren.imchlm.activity.activity

import com.fenroren.imchlm.R
import com.fenroren.imchlm.fragment.fragment.InformFragment
import npay.npay.yinmengyuan.base.BaseActivity

/** The notices (通知): the message centre's notices tab on a screen of its own. */
class InformActivity : BaseActivity() {
    override fun setLayoutId() = R.layout.activity_inform

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("通知")
        supportFragmentManager.beginTransaction().add(R.id.inform_container, InformFragment()).commit()
    }
}
