/*
 * Shows JiangTangBean entries, one JiangTangHolder row each. The view type is ignored, so every
 * row shares the same layout, and items appear only as the caller adds them.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup
import com.fenroren.imchlm.activity.bean.JiangTangBean
import com.fenroren.imchlm.activity.holder.JiangTangHolder
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class JiangTangAdapter(context: Context) : RecyclerArrayAdapter<JiangTangBean.DataBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<JiangTangBean.DataBean> = JiangTangHolder(parent)
}
