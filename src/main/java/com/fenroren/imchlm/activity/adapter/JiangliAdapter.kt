/*
 * Shows JiangliBean entries, one JiangliHolder row each. No state is kept here: the list holds
 * whatever the caller adds, in that order, and the holder draws it.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.JiangliBean
import com.fenroren.imchlm.activity.holder.JiangliHolder

class JiangliAdapter(context: Context) : RecyclerArrayAdapter<JiangliBean.DataBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<JiangliBean.DataBean> = JiangliHolder(parent)
}
