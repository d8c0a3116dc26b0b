/*
 * Binds one ZyjhBean.DataBean to a zhiyingfenrun_item row, reading from the merchant entry like
 * ZyfrHolder but showing count rather than amount in the third text view.
 */
package com.fenroren.imchlm.fragment.fragment.holder

import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.fragment.fragment.bean.ZyjhBean

class ZyjhHolder(parent: ViewGroup) : BaseViewHolder<ZyjhBean.DataBean>(parent, R.layout.zhiyingfenrun_item) {

    override fun setData(data: ZyjhBean.DataBean) {
        super.setData(data)
        val tvName = itemView.findViewById<TextView>(R.id.text1)
        val tvPhone = itemView.findViewById<TextView>(R.id.text2)
        val tvCount = itemView.findViewById<TextView>(R.id.text3)
        // text1 and text2 carry the merchant's name and phone.
        tvName.text = data.merchant.name
        tvPhone.text = data.merchant.phone
        // count uses toString with no formatting, so 12 shows as "12".
        tvCount.text = data.count.toString()

    }

}
