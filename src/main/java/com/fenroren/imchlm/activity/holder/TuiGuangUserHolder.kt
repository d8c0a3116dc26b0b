/*
 * Binds one promoted user from PromotionDetailVOSBean into tui_guang_user_item through synthetic
 * ids: name, phone and creation time, set as plain text with no tap action.
 */
package com.fenroren.imchlm.activity.holder

import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.TuiGuangUserBean
import kotlinx.android.synthetic.main.tui_guang_user_item.view.*

class TuiGuangUserHolder(parent: ViewGroup) : BaseViewHolder<TuiGuangUserBean.PromotionDetailVOSBean>(parent, R.layout.tui_guang_user_item) {
    override fun setData(data: TuiGuangUserBean.PromotionDetailVOSBean) {
        super.setData(data)
        itemView.tg_user_name.text = data.name
        itemView.tg_user_phone.text = data.phone
        itemView.tg_user_time.text = data.createAt
    }
}
