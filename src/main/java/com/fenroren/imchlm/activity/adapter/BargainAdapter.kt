/*
 * Backs an EasyRecyclerView list of BargainBean.DataBean items, where RecyclerArrayAdapter stores
 * the data and builds each row as a BargainHolder carrying the bargain and order ids.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.BargainBean
import com.fenroren.imchlm.activity.holder.BargainHolder

class BargainAdapter(
    context: Context,
    var mBargainId: String?,
    var mOrderId: String?
) : RecyclerArrayAdapter<BargainBean.DataBean>(context) {

    /**
     * Both ids are read anew for each holder; a null id reaches it as the text "null", which is
     * what Kotlin's toString gives for null.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BargainBean.DataBean> = BargainHolder(parent, mBargainId.toString(), mOrderId.toString())
}
