/*
 * Hosts a QuanBuFragment, given an empty type, in fl_shangcheng.
 */
package com.fenroren.imchlm.activity.activity

import com.fenroren.imchlm.R

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.fragment.QuanBuFragment

/**
 * 机具商城 (the device mall): all the goods, each opening its detail.
 */
class JijuShangchengActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_jiju_shangcheng

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("机具商城")
        // The fragment is added only while the container is empty, so an activity that is
        // recreated and restores its fragment does not get a second copy.
        if (supportFragmentManager.findFragmentById(R.id.fl_shangcheng) == null) {
            val goods = QuanBuFragment()
            goods.setType("")
            supportFragmentManager.beginTransaction().add(R.id.fl_shangcheng, goods).commit()
        }
    }
}
