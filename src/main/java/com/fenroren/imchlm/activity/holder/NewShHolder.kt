/*
 * Binds a row showing name, phone and an activation label chosen by isIsActivated. The row has no
 * click handling.
 */
package com.fenroren.imchlm.activity.holder

import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.NewShBean

class NewShHolder(parent: ViewGroup) : BaseViewHolder<NewShBean.DataBean>(parent, R.layout.xsh_item_layout) {
    override fun setData(data: NewShBean.DataBean) {
        super.setData(data)
        val nameSh = itemView.findViewById<TextView>(R.id.name_xsh)
        val phoneSh = itemView.findViewById<TextView>(R.id.phone_xsh)
        val jylSh = itemView.findViewById<TextView>(R.id.jyl_xsh)
        nameSh.text = data.name
        phoneSh.text = data.phone
        // Each branch writes one of two fixed labels, so a recycled row never keeps the label from
        // its previous item.
        if (data.isIsActivated){
            jylSh.setText("已激活")
        }else{
            jylSh.setText("未激活")
        }
    }
}
