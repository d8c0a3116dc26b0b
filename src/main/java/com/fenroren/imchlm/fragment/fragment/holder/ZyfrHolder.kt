/*
 * Binds one ZyfrBean.DataBean to a zhiyingfenrun_item row, putting the merchant's name and phone
 * in text1 and text2 and the amount in text3.
 */
package com.fenroren.imchlm.fragment.fragment.holder

import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.fragment.fragment.bean.ZyfrBean

class ZyfrHolder(parent: ViewGroup) : BaseViewHolder<ZyfrBean.DataBean>(parent, R.layout.zhiyingfenrun_item) {

    override fun setData(data: ZyfrBean.DataBean) {
        super.setData(data)
        val tvName = itemView.findViewById<TextView>(R.id.text1)
        val tvPhone = itemView.findViewById<TextView>(R.id.text2)
        val tvAmount = itemView.findViewById<TextView>(R.id.text3)
        tvName.text = data.merchant.name
        tvPhone.text = data.merchant.phone
        // toString shows amount as its raw value, with no currency sign and no rounding.
        tvAmount.text = data.amount.toString()
    }

}
