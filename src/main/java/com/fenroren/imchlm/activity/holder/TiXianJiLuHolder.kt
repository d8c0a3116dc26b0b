/*
 * Fills zhiyingfenrun_item through synthetic ids with the time, a line of payout method and
 * status, and the amount formatted by getNum.
 */
package com.fenroren.imchlm.activity.holder

import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.TiXianJiLuBean
import com.fenroren.imchlm.utils.getNum
import kotlinx.android.synthetic.main.zhiyingfenrun_item.view.*

/** One withdrawal: time, where it went and its status, amount. */
class TiXianJiLuHolder(parent: ViewGroup) : BaseViewHolder<TiXianJiLuBean.DataBean>(parent, R.layout.zhiyingfenrun_item) {
    override fun setData(data: TiXianJiLuBean.DataBean) {
        super.setData(data)
        itemView.text1.text = data.createAt
        // cashType "Ali" gives the 支付宝 prefix; any other value, null included, gives 银行卡, followed
        // by the status text as sent.
        itemView.text2.text = (if (data.cashType == "Ali") "支付宝 " else "银行卡 ") + data.status
        itemView.text3.text = data.amount.getNum()
    }
}
