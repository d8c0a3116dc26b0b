/*
 * Backs an EasyRecyclerView list of NormBean.DataBean items; RecyclerArrayAdapter stores and binds
 * the data, and each row is built as a SpecificationHolder.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.NormBean
import com.fenroren.imchlm.activity.holder.SpecificationHolder

class Product_SpecificationAdapter(context: Context) : RecyclerArrayAdapter<NormBean.DataBean>(context) {

    /**
     * viewType is ignored, so every row in this list uses the same holder class.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<NormBean.DataBean> = SpecificationHolder(parent)
}
