/*
 * Backs the order list with entries from the order detail reply. The view type is ignored, so
 * every row is a DingDanHolder, and items appear in the order the caller adds them.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.OrderDetailBean
import com.fenroren.imchlm.activity.holder.DingDanHolder

/**
 * The rows of my orders, one DingDanHolder each.
 */
class DingDanAdapter(context: Context) : RecyclerArrayAdapter<OrderDetailBean.DataBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<OrderDetailBean.DataBean> = DingDanHolder(parent)
}
