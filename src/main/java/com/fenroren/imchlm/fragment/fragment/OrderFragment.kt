/*
 * Fills the orders tab through MsgListFragment's paging. Each load asks ShangPingMapper.myOrderMsg
 * for the given page, passing the fixed kind "订单" with it. The page's items then go to the show
 * callback, which clears the list or appends to it.
 */
package com.fenroren.imchlm.fragment.fragment

import com.fenroren.imchlm.activity.adapter.OrderAdapter
import com.fenroren.imchlm.activity.bean.MyOrderBean
import com.fenroren.imchlm.mapper.ShangPingMapper
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

/** The orders tab (订单) of the message centre: the messages about the user's orders. */
class OrderFragment : MsgListFragment<MyOrderBean.DataBean>() {
    override fun createAdapter() = OrderAdapter(context!!)

    override fun load(page: Int, show: (List<MyOrderBean.DataBean>) -> Unit) {
        // The page number travels as text, so page 2 is sent as "2".
        ShangPingMapper.myOrderMsg(page.toString(), "订单", object : OkGoStringCallBack<MyOrderBean>(context, MyOrderBean::class.java) {
            override fun onSuccess2Bean(bean: MyOrderBean) = show(bean.data)
        })
    }
}
