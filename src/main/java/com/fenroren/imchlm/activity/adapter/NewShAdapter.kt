/*
 * Backs an EasyRecyclerView list of NewShBean.DataBean items; RecyclerArrayAdapter stores and
 * binds the data, and each row is a NewShHolder.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.NewShBean
import com.fenroren.imchlm.activity.holder.NewShHolder

class NewShAdapter(context: Context) : RecyclerArrayAdapter<NewShBean.DataBean>(context) {

    /**
     * viewType is ignored, so every row uses the same holder class.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<NewShBean.DataBean> = NewShHolder(parent)
}
