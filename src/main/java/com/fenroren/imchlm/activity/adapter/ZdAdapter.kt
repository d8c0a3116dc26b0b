/*
 * Backs the per-month device count list. Every entry, whatever the view type, becomes a ZdHolder
 * row, and rows appear in the order the caller adds them.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.ZdNumBean
import com.fenroren.imchlm.activity.holder.ZdHolder

/** A device type's counts by month, one ZdHolder row each. */
class ZdAdapter(context: Context) : RecyclerArrayAdapter<ZdNumBean.DataBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ZdNumBean.DataBean> = ZdHolder(parent)
}
