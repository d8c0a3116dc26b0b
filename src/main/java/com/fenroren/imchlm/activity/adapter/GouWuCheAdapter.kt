/*
 * Backs the cart list with entries from the cart reply. The adapter adds no logic of its own: each
 * entry is drawn by a GouWuCheHolder, whatever the view type is.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.GouWuCheBean
import com.fenroren.imchlm.activity.holder.GouWuCheHolder

/**
 * The cart's entries, one GouWuCheHolder each.
 */
class GouWuCheAdapter(context: Context) : RecyclerArrayAdapter<GouWuCheBean.DataBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<GouWuCheBean.DataBean> = GouWuCheHolder(parent)
}
