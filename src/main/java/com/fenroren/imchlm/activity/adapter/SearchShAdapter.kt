/*
 * Backs an EasyRecyclerView list of ShuTxlBean.DataBean items; RecyclerArrayAdapter stores and
 * binds the data, and each row is a ShanghuHolder.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.ShuTxlBean
import com.fenroren.imchlm.activity.holder.ShanghuHolder

class SearchShAdapter(context: Context) : RecyclerArrayAdapter<ShuTxlBean.DataBean>(context) {

    /**
     * viewType is ignored, so every row uses the same holder class.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ShuTxlBean.DataBean> = ShanghuHolder(parent)
}
