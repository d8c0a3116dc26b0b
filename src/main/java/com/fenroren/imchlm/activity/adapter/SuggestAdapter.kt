/*
 * Shows SuggestBean entries, one SuggestHolder row each. The adapter stores nothing of its own,
 * and its rows are only those the caller adds.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup
import com.fenroren.imchlm.activity.bean.SuggestBean
import com.fenroren.imchlm.activity.holder.SuggestHolder
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class SuggestAdapter(context: Context) : RecyclerArrayAdapter<SuggestBean.DataBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SuggestBean.DataBean> = SuggestHolder(parent)
}
