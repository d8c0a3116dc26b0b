/*
 * Fills one row with a user's name, phone and a standard-reached label. Each field is written on
 * every bind.
 */
package com.fenroren.imchlm.activity.holder

import android.graphics.Color
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.SummerBean
import kotlinx.android.synthetic.main.summer_item.view.*

class SummerHolder(parent: ViewGroup) : BaseViewHolder<SummerBean.DataBean>(parent, R.layout.summer_item) {
    override fun setData(data: SummerBean.DataBean) {
        super.setData(data)
        // Empty or null values clear the recycled view's previous text.
        if (!data.name.isNullOrEmpty()) {
            itemView.summer_user.setText(data.name.toString())
        } else {
            itemView.summer_user.setText("")
        }
        if (!data.phone.isNullOrEmpty()) {
            itemView.summer_phone.setText(data.phone.toString())
        } else {
            itemView.summer_phone.setText("")
        }
        // The flag picks both the label and its colour: 已达标 in grey, 未达标 in orange.
        if (data.isIsSxkhStandard) {
            itemView.summer_Db.setText("已达标")
            itemView.summer_Db.setTextColor(Color.parseColor("#818AA5"))
        } else {
            itemView.summer_Db.setText("未达标")
            itemView.summer_Db.setTextColor(Color.parseColor("#EA6102"))
        }
    }

}
