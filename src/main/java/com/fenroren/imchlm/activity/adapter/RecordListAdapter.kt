/*
 * Backs an EasyRecyclerView list of RecordList.DataBean items; RecyclerArrayAdapter stores and
 * binds the data, and each row is built as a RecordListHolder.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.RecordList
import com.fenroren.imchlm.activity.holder.RecordListHolder

class RecordListAdapter(context: Context) : RecyclerArrayAdapter<RecordList.DataBean>(context) {

    /**
     * viewType is ignored, so every row in this list uses the same holder class.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RecordList.DataBean> = RecordListHolder(parent)
}
