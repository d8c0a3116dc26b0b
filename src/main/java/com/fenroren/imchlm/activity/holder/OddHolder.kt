/*
 * Binds one logistics timeline row whose status and time texts are fixed strings, not values read
 * from data. Only the row's position decides its styling. Position 0 gets the red circle and a
 * connecting line placed below iv_time. Every other row gets the gray circle and a centered line.
 * Sizes are given in dp and converted to pixels by initDp.
 */
package com.fenroren.imchlm.activity.holder

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.LogisticsBean

class OddHolder(parent: ViewGroup) : BaseViewHolder<LogisticsBean.DataBean>(parent, R.layout.odd_item){
    override fun setData(data: LogisticsBean.DataBean) {
        super.setData(data)
        val statusTv = itemView.findViewById<TextView>(R.id.tv_status)
        statusTv.setText("2019-03")

        val timeTv = itemView.findViewById<TextView>(R.id.tv_time)
        timeTv.setText("2019")

        // Both branches reset the background, layout params and text colors on every bind, so a
        // recycled view does not keep the first row's red styling.
        if (position == 0) {
            itemView.findViewById<ImageView>(R.id.iv_status).setBackgroundResource(R.drawable.logistics_shape_circle_red)
            val statusIv = itemView.findViewById<ImageView>(R.id.iv_status)
            // This makes a 20dp square centered in its parent. Assigning new LayoutParams discards
            // any rules the layout file set on this view.
            statusIv.layoutParams = RelativeLayout.LayoutParams(initDp(context, 20), initDp(context, 20)).apply { addRule(RelativeLayout.CENTER_IN_PARENT) }
            val timeText = itemView.findViewById<TextView>(R.id.tv_time)
            timeText.setTextColor(context.resources.getColor(R.color.titlt_color))
            val statusText = itemView.findViewById<TextView>(R.id.tv_status)
            statusText.setTextColor(context.resources.getColor(R.color.titlt_color))
            val lineIv= itemView.findViewById<ImageView>(R.id.iv_line)
            // This makes a 1dp-wide, full-height line. Only the first row adds the BELOW rule
            // against iv_time.
            lineIv.layoutParams = RelativeLayout.LayoutParams(initDp(context, 1), RelativeLayout.LayoutParams.MATCH_PARENT).apply { addRule(RelativeLayout.BELOW, R.id.iv_time) ;addRule(RelativeLayout.CENTER_IN_PARENT) }
        } else {
            itemView.findViewById<ImageView>(R.id.iv_status).setBackgroundResource(R.drawable.shape_circle_logistics_gray)
            val statusIv = itemView.findViewById<ImageView>(R.id.iv_status)
            statusIv.layoutParams = RelativeLayout.LayoutParams(initDp(context, 20), initDp(context, 20)).apply { addRule(RelativeLayout.CENTER_IN_PARENT) }
            val timeText = itemView.findViewById<TextView>(R.id.tv_time)
            timeText.setTextColor(context.resources.getColor(R.color.titlt_color))
            val statusText = itemView.findViewById<TextView>(R.id.tv_status)
            statusText.setTextColor(context.resources.getColor(R.color.titlt_color))
            val lineIv= itemView.findViewById<ImageView>(R.id.iv_line)
            // Rows after the first get the same line, centered but without the BELOW rule.
            lineIv.layoutParams = RelativeLayout.LayoutParams(initDp(context, 1), RelativeLayout.LayoutParams.MATCH_PARENT).apply {addRule(RelativeLayout.CENTER_IN_PARENT) }
        }


    }

    /**
     * Converts dp to pixels by multiplying by the screen density and adding 0.5 before truncating,
     * which rounds to the nearest pixel. At density 1.5, 1dp gives 1.5 + 0.5 = 2.0, which is 2
     * pixels. At density 2.75, 20dp gives 55 + 0.5 = 55.5, which truncates to 55 pixels.
     */
    private fun initDp(context: Context, dp:Int): Int {

        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()

    }
}
