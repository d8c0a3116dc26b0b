/*
 * Builds the rows of a list of share posters. Every row, whatever its view type, gets a
 * ShareHolder for one ShareDataList.DataBean.
 */
package com.fenroren.imchlm.fragment.fragment.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.fragment.fragment.bean.ShareDataList
import com.fenroren.imchlm.fragment.fragment.holder.ShareHolder

class ShareAdapter(context: Context) : RecyclerArrayAdapter<ShareDataList.DataBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ShareDataList.DataBean> = ShareHolder(parent)
}
