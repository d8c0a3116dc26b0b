/*
 * Used by TiXianJiLuActivity, which fills it once with the withdrawal records. Each record is
 * drawn by a TiXianJiLuHolder, whatever the view type is.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.TiXianJiLuBean
import com.fenroren.imchlm.activity.holder.TiXianJiLuHolder

class TiXianJiLuAdapter(context: Context) : RecyclerArrayAdapter<TiXianJiLuBean.DataBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TiXianJiLuBean.DataBean> = TiXianJiLuHolder(parent)
}
