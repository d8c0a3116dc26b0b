/*
 * Backs an EasyRecyclerView list of LogisticsBean.DataBean items; RecyclerArrayAdapter stores and
 * binds the data, and each row is built as an OddHolder.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.LogisticsBean
import com.fenroren.imchlm.activity.holder.OddHolder

// 物流详情
class OddAdapter(context: Context) : RecyclerArrayAdapter<LogisticsBean.DataBean>(context) {

    /**
     * viewType is ignored, so every row in this list uses the same holder class.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<LogisticsBean.DataBean> = OddHolder(parent)
}
