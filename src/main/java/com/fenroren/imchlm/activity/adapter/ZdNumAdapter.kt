package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.ZdBean
import com.fenroren.imchlm.fragment.fragment.holder.ZdNum2Holder

/** A user's device counts by type; [userId] is the user they belong to. */
class ZdNumAdapter(context: Context, val userId: String) : RecyclerArrayAdapter<ZdBean.DataBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ZdBean.DataBean> = ZdNum2Holder(parent)
}
