/*
 * Shows the promotion detail entries of a TuiGuangUserBean, one TuiGuangUserHolder row each. The
 * adapter adds no state of its own and ignores the view type.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.TuiGuangUserBean
import com.fenroren.imchlm.activity.holder.TuiGuangUserHolder

class TuiGuangUserAdapter(context: Context) : RecyclerArrayAdapter<TuiGuangUserBean.PromotionDetailVOSBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TuiGuangUserBean.PromotionDetailVOSBean> = TuiGuangUserHolder(parent)
}
