/*
 * Backs an EasyRecyclerView list of GoodCateBean.DataBean items; RecyclerArrayAdapter stores and
 * binds the data, and each row is built as a RvTitleHolder.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.GoodCateBean
import com.fenroren.imchlm.activity.holder.RvTitleHolder

class RvTitleAdapter(context: Context) : RecyclerArrayAdapter<GoodCateBean.DataBean>(context) {

    /**
     * viewType is ignored, so every row in this list uses the same holder class.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<GoodCateBean.DataBean> = RvTitleHolder(parent)
}
