package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import npay.npay.yinmengyuan.fragment.adapter.ShouYiHolder

/** Income categories of the smart devices, in the same "name#*typeApp" rows as ShouYiAdapter. */
class Shouyi2Adapter(context: Context) : RecyclerArrayAdapter<String>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> = ShouYiHolder(parent)
}
