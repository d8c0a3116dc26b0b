package com.fenroren.imchlm.fragment.fragment.holder

import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.fragment.fragment.bean.MyfrBean

/**
 * Shares zhiyingfenrun_item with the other holders in this package.
 */
class MyfrHolder(parent: ViewGroup) : BaseViewHolder<MyfrBean.DataBean>(parent, R.layout.zhiyingfenrun_item) {

    override fun setData(data: MyfrBean.DataBean) {
        super.setData(data)
        val tvDate = itemView.findViewById(R.id.text1) as TextView
        val tvUnitPrice = itemView.findViewById(R.id.text2) as TextView
        val tvNum = itemView.findViewById(R.id.text3) as TextView
        // Fills text1 to text3 with name, phone and amount, whatever the local variable names
        // suggest.
        tvDate.text = data.lower.name
        tvUnitPrice.text = data.lower.phone
        tvNum.text = data.amount.toString()

    }

}
