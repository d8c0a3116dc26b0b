/*
 * Shows one MyfrBean.DataBean per list row: on each bind it looks up the three text views of
 * zhiyingfenrun_item and writes the lower entry's name, its phone and the amount into them.
 */
package com.fenroren.imchlm.fragment.fragment.holder

import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.fragment.fragment.bean.MyfrBean

class MyfrHolder(parent: ViewGroup) : BaseViewHolder<MyfrBean.DataBean>(parent, R.layout.zhiyingfenrun_item) {

    override fun setData(data: MyfrBean.DataBean) {
        super.setData(data)
        val tvName = itemView.findViewById<TextView>(R.id.text1)
        val tvPhone = itemView.findViewById<TextView>(R.id.text2)
        val tvAmount = itemView.findViewById<TextView>(R.id.text3)
        // Fills text1 to text3 with name, phone and amount.
        tvName.text = data.lower.name
        tvPhone.text = data.lower.phone
        // amount goes through toString, so the row shows its raw value with no number or currency
        // formatting.
        tvAmount.text = data.amount.toString()

    }

}
