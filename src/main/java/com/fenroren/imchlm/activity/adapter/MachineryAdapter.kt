/*
 * Backs an EasyRecyclerView list whose items are the nested ShuSnListBean.DataBean.VosBean
 * entries, not the outer DataBean; each row is a MachineryHolder.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.ShuSnListBean
import com.fenroren.imchlm.activity.holder.MachineryHolder

class MachineryAdapter(context: Context) : RecyclerArrayAdapter<ShuSnListBean.DataBean.VosBean>(context) {

    /**
     * viewType is ignored, so every row in this list uses the same holder class.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ShuSnListBean.DataBean.VosBean> = MachineryHolder(parent)
}
