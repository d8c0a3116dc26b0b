/*
 * Backs an EasyRecyclerView list of CommentBean.DataBean items; RecyclerArrayAdapter stores and
 * binds the data, and each row is built as a CommentHolder.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.CommentBean
import com.fenroren.imchlm.activity.holder.CommentHolder

class CommentAdapter(context: Context) : RecyclerArrayAdapter<CommentBean.DataBean>(context) {

    /**
     * viewType is ignored, so every row in this list uses the same holder class.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CommentBean.DataBean> = CommentHolder(parent)
}
