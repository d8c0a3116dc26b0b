/*
 * Binds one monthly trade summary row: the flag, trade amount and income of a ShJyBean.DataBean
 * fill three text views, and a tap opens ShuJyjlActivity for that month.
 */
package com.fenroren.imchlm.activity.holder

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.SHuDetailActivity
import com.fenroren.imchlm.activity.activity.ShuJyjlActivity
import com.fenroren.imchlm.activity.bean.ShJyBean
import com.fenroren.imchlm.utils.getNum

class SHuDetailHolder(parent: ViewGroup) :
    BaseViewHolder<ShJyBean.DataBean>(parent, R.layout.jiaoyi_detail_item2) {

    override fun setData(data: ShJyBean.DataBean) {
        super.setData(data)
        // Rows with a null flag show no text and get no click listener.
        if (data.flag!=null){
            itemView.findViewById<TextView>(R.id.time_jiyi22).text=data.flag.toString()
            // Both amounts pass through the getNum extension from the utils package before
            // display.
            itemView.findViewById<TextView>(R.id.jy_jy22).text=data.tradeAmount.getNum()
            itemView.findViewById<TextView>(R.id.sy_sy22).text=data.income.getNum()
            itemView.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    val intent= Intent(context, ShuJyjlActivity::class.java)
                    // The id is read from SHuDetailActivity.mId2 when the row is tapped, not when
                    // it is bound, so it carries whatever value that field holds at click time.
                    intent.putExtra("id", SHuDetailActivity.mId2)
                    intent.putExtra("month",data.flag.toString())
                    // NEW_TASK lets startActivity succeed when the holder's context is not an
                    // Activity.
                    intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }

            })
        } else {
            itemView.findViewById<TextView>(R.id.time_jiyi22).text = ""
            itemView.findViewById<TextView>(R.id.jy_jy22).text = ""
            itemView.findViewById<TextView>(R.id.sy_sy22).text = ""
            // Clearing the text and the listener stops a recycled view from showing an earlier
            // row's values or opening that row's month.
            itemView.setOnClickListener(null)
        }




    }
}
