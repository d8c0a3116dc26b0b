/*
 * Backs an EasyRecyclerView list of TradeMonthSnBean.DataBean items; RecyclerArrayAdapter stores
 * and binds the data, and each row is built as a HdongHolder.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.TradeMonthSnBean
import com.fenroren.imchlm.activity.holder.HdongHolder

class HdongAdapter(context: Context) : RecyclerArrayAdapter<TradeMonthSnBean.DataBean>(context) {

    /**
     * viewType is ignored, so every row in this list uses the same holder class.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TradeMonthSnBean.DataBean> = HdongHolder(parent)
}
