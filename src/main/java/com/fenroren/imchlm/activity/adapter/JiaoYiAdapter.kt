/*
 * Backs an EasyRecyclerView list of JYMoney2.DataBean items; RecyclerArrayAdapter stores and binds
 * the data, and each row is built as a JiaoYi_detailHolder.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.JYMoney2
import com.fenroren.imchlm.activity.holder.JiaoYi_detailHolder

class JiaoYiAdapter(context: Context) : RecyclerArrayAdapter<JYMoney2.DataBean>(context) {

    /**
     * viewType is ignored, so every row in this list uses the same holder class.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<JYMoney2.DataBean> = JiaoYi_detailHolder(parent)
}
