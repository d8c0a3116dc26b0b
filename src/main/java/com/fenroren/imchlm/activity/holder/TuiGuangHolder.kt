/*
 * Binds one promotion record into tui_guang_item through Kotlin synthetic ids, showing its name,
 * type, amount formatted by getNum and creation time; the row sets no tap action.
 */
package com.fenroren.imchlm.activity.holder

import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.TuiGuangBean2
import com.fenroren.imchlm.utils.getNum
import kotlinx.android.synthetic.main.tui_guang_item.view.*

class TuiGuangHolder(parent: ViewGroup) : BaseViewHolder<TuiGuangBean2.DataBean>(parent, R.layout.tui_guang_item) {
    override fun setData(data: TuiGuangBean2.DataBean) {
        super.setData(data)
        itemView.tg_name.text = data.name
        itemView.tg_type.text = data.type
        itemView.tg_amount.text = data.amount.getNum()
        itemView.tg_time.text = data.createAt
    }
}
