/*
 * Binds one bargain record row: the helper's name, round head picture, the amount cut and a
 * description from a RecordList.DataBean.
 */
package com.fenroren.imchlm.activity.holder

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.RecordList

import de.hdodenhof.circleimageview.CircleImageView

class RecordListHolder(parent: ViewGroup) : BaseViewHolder<RecordList.DataBean>(parent, R.layout.record_layout) {
    @SuppressLint("SetTextI18n")
    override fun setData(data: RecordList.DataBean) {
        super.setData(data)
        // An empty name clears the view.
        if (!data.userVo.name.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.name_record).setText(data.userVo.name.toString())
        } else {
            itemView.findViewById<TextView>(R.id.name_record).setText("")
        }
        // The head picture path is appended to a fixed base address and loaded by Glide into the
        // CircleImageView.
        Glide.with(context).load("http://images.example/"+data.userVo.imageHeadPic).into(itemView.findViewById<CircleImageView>(R.id.civ_record))
        // The amount is wrapped in fixed text before and after it, so a bargainPrice of 5 shows as
        // 砍掉5元; SetTextI18n is suppressed for this concatenation.
        itemView.findViewById<TextView>(R.id.price_record).setText("砍掉"+data.bargainPrice.toString()+"元")
        itemView.findViewById<TextView>(R.id.describe_record).setText(data.describes)
    }
}
