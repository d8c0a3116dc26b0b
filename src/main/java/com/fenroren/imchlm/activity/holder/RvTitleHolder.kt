/*
 * Binds one category title chip: the category's show name sets the text and its size, and the
 * isSelect flag picks between two pairs of text color and background.
 */
package com.fenroren.imchlm.activity.holder

import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.GoodCateBean

class RvTitleHolder(parent: ViewGroup) : BaseViewHolder<GoodCateBean.DataBean>(parent,
    R.layout.rv_title_item
) {
    // The layout's own text size, which names of up to 5 characters get back on a recycled view.
    private val mSize = itemView.findViewById<TextView>(R.id.tv_title).textSize

    override fun setData(data: GoodCateBean.DataBean) {
        super.setData(data)
        if (!data.showName.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.tv_title).setText(data.showName.toString())
            // Names longer than 5 characters drop to 10sp, so a 6-character name gets 10sp while a
            // 5-character one gets back mSize; a null or empty name skips this block and keeps the
            // previous text and size.
            if (data.showName.length>5){
                itemView.findViewById<TextView>(R.id.tv_title).setTextSize(10f)
            } else {
                // mSize is in pixels, so the PX unit restores it exactly, while the plain
                // setTextSize above takes sp.
                itemView.findViewById<TextView>(R.id.tv_title).setTextSize(TypedValue.COMPLEX_UNIT_PX, mSize)
            }
        }
        if (data.isSelect) {
            itemView.findViewById<TextView>(R.id.tv_title).setTextColor(Color.parseColor("#FFFFFF"))
            itemView.findViewById<TextView>(R.id.tv_title).setBackgroundResource(R.drawable.title_shape2)
        } else {
            itemView.findViewById<TextView>(R.id.tv_title).setTextColor(Color.parseColor("#818aa5"))
            itemView.findViewById<TextView>(R.id.tv_title).setBackgroundResource(R.drawable.title_shape)
        }
    }
}
