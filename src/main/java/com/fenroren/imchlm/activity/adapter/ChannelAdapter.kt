/*
 * Backs an EasyRecyclerView list of MoneyBean2.DataBean items; RecyclerArrayAdapter keeps the
 * data, and every row is a ChannelHolder given the one shared mId.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.MoneyBean2
import com.fenroren.imchlm.activity.holder.ChannelHolder

class ChannelAdapter(context: Context, var mId: String) : RecyclerArrayAdapter<MoneyBean2.DataBean>(context) {

    /**
     * mId is read at creation time, so reassigning it reaches only holders built afterwards.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MoneyBean2.DataBean> = ChannelHolder(parent, mId)
}
