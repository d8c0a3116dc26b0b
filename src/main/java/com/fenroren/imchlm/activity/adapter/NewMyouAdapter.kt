/*
 * Backs an EasyRecyclerView list of NewMyBean.DataBean items; RecyclerArrayAdapter stores and
 * binds the data, and each row is a NewMyHolder.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.NewMyBean
import com.fenroren.imchlm.activity.holder.NewMyHolder

class NewMyouAdapter(context: Context) : RecyclerArrayAdapter<NewMyBean.DataBean>(context) {

    /**
     * viewType is ignored, so every row uses the same holder class.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<NewMyBean.DataBean> = NewMyHolder(parent)
}
