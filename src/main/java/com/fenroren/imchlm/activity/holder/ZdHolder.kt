package com.fenroren.imchlm.activity.holder

import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.ZdNumBean

/** One month of a device type: the month and the device count. */
class ZdHolder(parent: ViewGroup) : BaseViewHolder<ZdNumBean.DataBean>(parent, R.layout.zd_item) {
    override fun setData(data: ZdNumBean.DataBean) {
        super.setData(data)
        itemView.findViewById<TextView>(R.id.tv_month_zd).text = data.flag
        itemView.findViewById<TextView>(R.id.tv_num_zd).text = "${data.countNum.toInt()}台"
    }
}
