/*
 * Shows the user's withdrawal history from a single request made at start: the adapter is attached
 * to the list first, then the txjl reply adds all its records at once, with no paging and no
 * reload later.
 */
package com.fenroren.imchlm.activity.activity

import android.support.v7.widget.LinearLayoutManager

import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.TiXianJiLuAdapter
import com.fenroren.imchlm.activity.bean.TiXianJiLuBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_ti_xian_ji_lu.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/** 提现记录: the user's withdrawals. */
class TiXianJiLuActivity : BaseActivity() {
    lateinit var adapter: TiXianJiLuAdapter

    override fun setLayoutId(): Int = R.layout.activity_ti_xian_ji_lu

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("提现记录")
        adapter = TiXianJiLuAdapter(this)
        rv_txjl.adapter = adapter
        rv_txjl.layoutManager = LinearLayoutManager(this)
        UserMapper.txjl(object : OkGoStringCallBack<TiXianJiLuBean>(this, TiXianJiLuBean::class.java, false) {
            override fun onSuccess2Bean(bean: TiXianJiLuBean) {
                // Rows are added only here, so the list stays empty when the request does not
                // succeed.
                adapter.addAll(bean.data)
            }
        })
    }
}
