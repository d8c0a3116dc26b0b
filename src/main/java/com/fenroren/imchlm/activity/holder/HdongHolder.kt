/*
 * Fills one hd_item row from a TradeMonthSnBean.DataBean: the trade time, the amount passed
 * through getNum after a "交易额: " prefix, and the card-type label with a matching icon.
 */
package com.fenroren.imchlm.activity.holder

import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.TradeMonthSnBean
import com.fenroren.imchlm.utils.getNum
import kotlinx.android.synthetic.main.hd_item.view.*

class HdongHolder(parent: ViewGroup) : BaseViewHolder<TradeMonthSnBean.DataBean>(parent, R.layout.hd_item) {


    override fun setData(data: TradeMonthSnBean.DataBean) {
        super.setData(data)
        // Null fields are written as empty text, and a null card type also gets a zero background,
        // because the recycled row would otherwise still show the previous item's values.
        if (data.tradeTimeString!=null){
            itemView.time_sh2.setText(data.tradeTimeString.toString())
        } else {
            itemView.time_sh2.setText("")
        }
        itemView.trade_sh2.setText("交易额: "+
                getNum(data.amount)
        )

        if (data.typeBankCard!=null){
            itemView.tv_type2.setText(data.typeBankCard.toString())
            // The icon is picked from the label text just set: four known labels each map to their
            // own mipmap, and any other non-null value falls back to jhsy.
            if (itemView.tv_type2.text=="贷记卡"){
                itemView.iv_type2.setBackgroundResource(R.mipmap.djk)
            }else if(itemView.tv_type2.text=="云闪付"){
                itemView.iv_type2.setBackgroundResource(R.mipmap.ysf)
            }else if(itemView.tv_type2.text=="借记卡"){
                itemView.iv_type2.setBackgroundResource(R.mipmap.jjk)
            }else if(itemView.tv_type2.text=="服务商贷记卡"){
                itemView.iv_type2.setBackgroundResource(R.mipmap.fwsdjk)
            }else{
                itemView.iv_type2.setBackgroundResource(R.mipmap.jhsy)
            }
        } else {
            itemView.tv_type2.setText("")
            itemView.iv_type2.setBackgroundResource(0)
        }

    }

}
