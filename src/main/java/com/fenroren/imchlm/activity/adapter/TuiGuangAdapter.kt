/*
 * Shows TuiGuangBean2 entries, one TuiGuangHolder row each. No state or logic is kept here; the
 * list is only what the caller adds, in order.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.TuiGuangBean2
import com.fenroren.imchlm.activity.holder.TuiGuangHolder

class TuiGuangAdapter(context: Context) : RecyclerArrayAdapter<TuiGuangBean2.DataBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TuiGuangBean2.DataBean> = TuiGuangHolder(parent)
}
