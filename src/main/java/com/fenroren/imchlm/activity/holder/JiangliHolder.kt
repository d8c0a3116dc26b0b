/*
 * Fills the shared three-text layout zhiyingfenrun_item through Kotlin synthetic ids: text1 takes
 * the name, text2 the creation time and text3 the amount formatted by getNum; the row sets no tap
 * action.
 */
package com.fenroren.imchlm.activity.holder

import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.JiangliBean
import com.fenroren.imchlm.utils.getNum
import kotlinx.android.synthetic.main.zhiyingfenrun_item.view.*

/** One reward: its name, time and amount. */
class JiangliHolder(parent: ViewGroup) : BaseViewHolder<JiangliBean.DataBean>(parent, R.layout.zhiyingfenrun_item) {
    override fun setData(data: JiangliBean.DataBean) {
        super.setData(data)
        itemView.text1.text = data.name
        itemView.text2.text = data.createAt
        itemView.text3.text = data.amount.getNum()
    }
}
