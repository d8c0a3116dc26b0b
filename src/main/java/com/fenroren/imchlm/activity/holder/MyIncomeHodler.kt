/*
 * Reuses zhiyingfenrun_item through synthetic ids but sets only text1, with the month, and text3,
 * with the income formatted by getNum; text2 is not written by this holder.
 */
package com.fenroren.imchlm.activity.holder

import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.MyInComeBean
import com.fenroren.imchlm.utils.getNum
import kotlinx.android.synthetic.main.zhiyingfenrun_item.view.*

/** One month of my income history: the month and what it brought. */
class MyIncomeHodler(parent: ViewGroup) : BaseViewHolder<MyInComeBean.DataBean>(parent, R.layout.zhiyingfenrun_item) {
    override fun setData(data: MyInComeBean.DataBean) {
        super.setData(data)
        itemView.text1.text = data.month
        itemView.text3.text = data.income.getNum()
    }
}
