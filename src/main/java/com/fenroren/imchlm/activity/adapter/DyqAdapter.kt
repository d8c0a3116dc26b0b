package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.DyqBean
import com.fenroren.imchlm.activity.holder.DyqHolder

class DyqAdapter(context: Context, var couponState: Int) : RecyclerArrayAdapter<DyqBean.DataBean>(context) {

    /**
     * couponState is passed into each holder at creation, so later changes reach only holders built
     * afterwards.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<DyqBean.DataBean> = DyqHolder(parent, couponState)
}
