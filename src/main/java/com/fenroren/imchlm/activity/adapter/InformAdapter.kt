/*
 * Backs an EasyRecyclerView list of NotifyBean.DataBean items; RecyclerArrayAdapter stores and
 * binds the data, and each row is built as an InformHolder.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.NotifyBean
import com.fenroren.imchlm.activity.holder.InformHolder

class InformAdapter(context: Context) : RecyclerArrayAdapter<NotifyBean.DataBean>(context) {

    /**
     * viewType is ignored, so every row in this list uses the same holder class.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<NotifyBean.DataBean>
            = InformHolder(parent)
}
