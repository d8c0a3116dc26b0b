/*
 * Backs an EasyRecyclerView list of MyOrderBean.DataBean items; RecyclerArrayAdapter stores the
 * data, and each row is built as a MyOrderHolder.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.MyOrderBean
import com.fenroren.imchlm.activity.holder.MyOrderHolder

class OrderAdapter(context: Context) : RecyclerArrayAdapter<MyOrderBean.DataBean>(context) {

    /**
     * The star-projected return type means this signature does not tie the holder's item type to
     * MyOrderBean.DataBean.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = MyOrderHolder(parent)
}
