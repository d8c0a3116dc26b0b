/*
 * Used by ShuJyjlActivity, which appends each fetched page to it. The view type is ignored, so
 * every trade day, whatever its data, is built by a ShuJyHolder5.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.ShuJyBean5
import com.fenroren.imchlm.activity.holder.ShuJyHolder5

/** A merchant's trade days, one ShuJyHolder5 row each. */
class ShuJyAdapter5(context: Context) : RecyclerArrayAdapter<ShuJyBean5.DataBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ShuJyBean5.DataBean> = ShuJyHolder5(parent)
}
