/*
 * Backs an EasyRecyclerView list of OrderList.DataBean items; RecyclerArrayAdapter stores and
 * binds the data, and each row is built as an OrderListHolder.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.OrderList
import com.fenroren.imchlm.activity.holder.OrderListHolder

class OrderListAdapter(context: Context) : RecyclerArrayAdapter<OrderList.DataBean>(context) {

    /**
     * viewType is ignored, so every row in this list uses the same holder class.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<OrderList.DataBean> = OrderListHolder(parent)
}
