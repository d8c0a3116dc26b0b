/*
 * Backs an EasyRecyclerView list of MyInComeBean.DataBean items; RecyclerArrayAdapter stores and
 * binds the data, and each row is built as a MyIncomeHodler.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.MyInComeBean
import com.fenroren.imchlm.activity.holder.MyIncomeHodler

class MyIncomeAdapter(context: Context) : RecyclerArrayAdapter<MyInComeBean.DataBean>(context) {

    /**
     * viewType is ignored, so every row in this list uses the same holder class.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MyInComeBean.DataBean> = MyIncomeHodler(parent)
}
