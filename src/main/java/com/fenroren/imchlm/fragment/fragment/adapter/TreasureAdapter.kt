package com.fenroren.imchlm.fragment.fragment.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.fragment.fragment.holder.MyfrHolder
import com.fenroren.imchlm.fragment.fragment.holder.MyjhHolder
import com.fenroren.imchlm.fragment.fragment.holder.ZyfrHolder
import com.fenroren.imchlm.fragment.fragment.holder.ZyfxHolder
import com.fenroren.imchlm.fragment.fragment.holder.ZyjhHolder

/**
 * The rows of one performance list; [flag] names the list (directFR, expandFR, activateCash, directActivate,
 * expandActivate) and so the holder, whose bean its items are.
 */
class TreasureAdapter(context: Context, val flag: String) : RecyclerArrayAdapter<Any>(context) {

    @Suppress("UNCHECKED_CAST")
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> = when (flag) {
        "directFR" -> ZyfrHolder(parent)
        "expandFR" -> MyfrHolder(parent)
        "activateCash" -> ZyfxHolder(parent)
        "directActivate" -> ZyjhHolder(parent)
        else -> MyjhHolder(parent)
    } as BaseViewHolder<Any>
}
