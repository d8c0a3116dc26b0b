/*
 * Lists the current user's bargain orders. initParePare requests them with an empty first argument
 * and the phone from BaseApplication, and the callback appends the returned data to the adapter
 * that initAdapter attaches to a vertical linear list.
 */
package com.fenroren.imchlm.activity.activity

import android.support.v7.widget.LinearLayoutManager

import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.OrderListAdapter
import com.fenroren.imchlm.activity.bean.OrderList
import com.fenroren.imchlm.base.BaseApplication
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_bargain_order.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class BargainOrderActivity : BaseActivity() {

    lateinit var adapter: OrderListAdapter
    override fun setLayoutId(): Int {
        return R.layout.activity_bargain_order
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("砍价订单列表")
        initParePare()
        initAdapter()

    }

    private fun initAdapter() {
        adapter = OrderListAdapter(this@BargainOrderActivity)
        rv_orderList.setAdapter(adapter)
        val manager = LinearLayoutManager(this@BargainOrderActivity)
        rv_orderList.setLayoutManager(manager)

    }

    private fun initParePare() {
        UserMapper.nowBargainList("",BaseApplication.getPhone(this),object :OkGoStringCallBack<OrderList>(this,OrderList::class.java,isShowDialog = true){
            override fun onSuccess2Bean(bean: OrderList) {
                // The whole bean.data list is passed to addAll; no filtering or sorting happens
                // here.
                adapter.addAll(bean.data)
            }
        })
    }


}
