package com.fenroren.imchlm.activity.activity

import android.support.v7.widget.LinearLayoutManager

import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.ChannelAdapter
import com.fenroren.imchlm.activity.bean.MoneyBean2
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_ye_ji.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * 业绩: the user's trade volume per device type (direct and through allies); a row opens its months. The user id
 * is left empty: the session names the user.
 */
class YeJiActivity : BaseActivity() {
    lateinit var adapter: ChannelAdapter

    override fun setLayoutId(): Int = R.layout.activity_ye_ji

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("业绩")
        adapter = ChannelAdapter(this, "")
        rv_yeji.adapter = adapter
        rv_yeji.layoutManager = LinearLayoutManager(this)
        UserMapper.getYj("", object : OkGoStringCallBack<MoneyBean2>(this, MoneyBean2::class.java, false) {
            override fun onSuccess2Bean(bean: MoneyBean2) {
                adapter.addAll(bean.data)
            }
        })
    }
}
