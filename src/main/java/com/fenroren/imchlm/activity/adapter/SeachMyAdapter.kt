/*
 * Backs an EasyRecyclerView list of MengYouTxlBean.DataBean items; RecyclerArrayAdapter stores and
 * binds the data, and each row is built as a MengyouHolder.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.MengYouTxlBean
import com.fenroren.imchlm.activity.holder.MengyouHolder

class SeachMyAdapter(context: Context) : RecyclerArrayAdapter<MengYouTxlBean.DataBean>(context) {

    /**
     * viewType is ignored, so every row in this list uses the same holder class.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MengYouTxlBean.DataBean> = MengyouHolder(parent)
}
