/*
 * Fills one trade-record row from a ShuJyBean5 item: the trade day, the amount and profit
 * formatted with getNum, and the bank-card type with a matching icon. The icon is picked by
 * reading back the label just written.
 */
package com.fenroren.imchlm.activity.holder

import android.annotation.SuppressLint
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.ShuJyBean5
import com.fenroren.imchlm.utils.getNum
import kotlinx.android.synthetic.main.shu_jy_item5.view.*

class ShuJyHolder5(parent: ViewGroup) : BaseViewHolder<ShuJyBean5.DataBean>(parent, R.layout.shu_jy_item5) {
    @SuppressLint("SetTextI18n")
    override fun setData(data: ShuJyBean5.DataBean) {
        super.setData(data)
        if (data.tradeDay != null) {
            itemView.time_sh.setText(data.tradeDay.toString())
        }
        // Amount and profit are always rewritten, unlike the trade day, which is set only when
        // present.
        itemView.trade_sh.setText("交易额: ${data.amount.getNum()}")
        itemView.incomes_sh.setText("收益: ${data.profit.getNum()}")
        // When the card type is null, the label is cleared and the icon removed.
        if (data.typeBankCard != null) {
            itemView.tv_type.setText(data.typeBankCard.toString())
            // Each known card label maps to its own icon; any other non-null label falls back to
            // the jhsy icon.
            if (itemView.tv_type.text == "贷记卡") {
                itemView.iv_type.setBackgroundResource(R.mipmap.djk)
            } else if (itemView.tv_type.text == "云闪付") {
                itemView.iv_type.setBackgroundResource(R.mipmap.ysf)
            } else if (itemView.tv_type.text == "借记卡") {
                itemView.iv_type.setBackgroundResource(R.mipmap.jjk)
            } else if (itemView.tv_type.text == "服务商贷记卡") {
                itemView.iv_type.setBackgroundResource(R.mipmap.fwsdjk)
            } else {
                itemView.iv_type.setBackgroundResource(R.mipmap.jhsy)
            }
        } else {
            itemView.tv_type.setText("")
            itemView.iv_type.setBackgroundResource(0)
        }

    }
}
