/*
 * Looks up three TextViews by id on each bind; this month's trade amount passes through getNum and
 * is wrapped between the 本月交易 prefix and the 元 suffix, with no tap action set.
 */
package com.fenroren.imchlm.activity.holder

import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.MengYouTxlBean
import com.fenroren.imchlm.utils.getNum

/** One ally found by the search: name, phone and this month's trade. */
class MengyouHolder(parent: ViewGroup) : BaseViewHolder<MengYouTxlBean.DataBean>(parent, R.layout.mengyou_item) {
    override fun setData(data: MengYouTxlBean.DataBean) {
        super.setData(data)
        itemView.findViewById<TextView>(R.id.name_my).text = data.name
        itemView.findViewById<TextView>(R.id.phone_my).text = data.phone
        itemView.findViewById<TextView>(R.id.jyl_my).text = "本月交易: ${data.infoTradeAmountThisMonth.getNum()}元"
    }
}
