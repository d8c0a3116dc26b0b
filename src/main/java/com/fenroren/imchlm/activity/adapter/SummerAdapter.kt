/*
 * Shows SummerBean entries, one SummerHolder row each. The view type is ignored, and the rows
 * appear in the order the caller adds them.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.SummerBean
import com.fenroren.imchlm.activity.holder.SummerHolder

class SummerAdapter(context: Context) : RecyclerArrayAdapter<SummerBean.DataBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SummerBean.DataBean> = SummerHolder(parent)
}
