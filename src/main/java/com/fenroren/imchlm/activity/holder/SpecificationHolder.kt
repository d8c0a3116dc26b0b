/*
 * Shows one specification option as a tag whose colour and background follow the item's isSelect
 * flag. Each bind sets both states, so recycled rows never keep an old highlight.
 */
package com.fenroren.imchlm.activity.holder

import android.graphics.Color
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.NormBean
import kotlinx.android.synthetic.main.specification_item.view.*

class SpecificationHolder(parent: ViewGroup) : BaseViewHolder<NormBean.DataBean>(parent, R.layout.specification_item) {
    override fun setData(data: NormBean.DataBean) {
        super.setData(data)
        itemView.tv_title.setText(data.norm.toString())
        // Selected options get orange text on norm_shape2; unselected ones grey text on
        // norm_shape.
        if (data.isSelect) {
            itemView.tv_title.setTextColor(Color.parseColor("#EA6102"))
            itemView.tv_title.setBackgroundResource(R.drawable.norm_shape2)
        } else {
            itemView.tv_title.setTextColor(Color.parseColor("#818aa5"))
            itemView.tv_title.setBackgroundResource(R.drawable.norm_shape)
        }
    }

}
