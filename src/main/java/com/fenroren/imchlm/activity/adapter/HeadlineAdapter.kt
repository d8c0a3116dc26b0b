/*
 * Backs an EasyRecyclerView list of TouTiaoBean.DataBean items; RecyclerArrayAdapter stores and
 * binds the data, and each row is built as a HeadlineHolder.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.TouTiaoBean
import com.fenroren.imchlm.activity.holder.HeadlineHolder

class HeadlineAdapter(context: Context) : RecyclerArrayAdapter<TouTiaoBean.DataBean>(context) {

    /**
     * viewType is ignored, so every row in this list uses the same holder class.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TouTiaoBean.DataBean> = HeadlineHolder(parent)
}
