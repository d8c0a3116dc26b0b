package com.fenroren.imchlm.fragment.fragment.holder

import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.fragment.fragment.bean.ZyfxBean

/**
 * Binds the same way as ZyfrHolder: merchant name, phone, then amount across text1 to text3.
 */
class ZyfxHolder(parent: ViewGroup) : BaseViewHolder<ZyfxBean.DataBean>(parent, R.layout.zhiyingfenrun_item) {

    override fun setData(data: ZyfxBean.DataBean) {
        super.setData(data)
        val tvDate = itemView.findViewById(R.id.text1) as TextView
        val tvUnitPrice = itemView.findViewById(R.id.text2) as TextView
        val tvNum = itemView.findViewById(R.id.text3) as TextView
        // The local variable names do not reflect the name and phone shown.
        tvDate.text = data.merchant.name
        tvUnitPrice.text = data.merchant.phone
        tvNum.text = data.amount.toString()

    }

}
