/*
 * Binds one MyjhBean.DataBean to a zhiyingfenrun_item row, the same layout the amount holders use,
 * but its third text view shows a count instead of an amount.
 */
package com.fenroren.imchlm.fragment.fragment.holder

import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.fragment.fragment.bean.MyjhBean

class MyjhHolder(parent: ViewGroup) : BaseViewHolder<MyjhBean.DataBean>(parent, R.layout.zhiyingfenrun_item) {

    override fun setData(data: MyjhBean.DataBean) {
        super.setData(data)
        val tvName = itemView.findViewById<TextView>(R.id.text1)
        val tvPhone = itemView.findViewById<TextView>(R.id.text2)
        val tvCount = itemView.findViewById<TextView>(R.id.text3)
        // text1 and text2 take lower's name and phone.
        tvName.text = data.lower.name
        tvPhone.text = data.lower.phone
        // count is rendered with toString and no formatting, so a count of 3 shows as "3".
        tvCount.text = data.count.toString()

    }

}
