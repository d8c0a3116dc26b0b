/*
 * Binds one DyqBean.DataBean into a diyongquan_layout row, taking its look from the couponState
 * given at construction rather than from the data. The two title lines are built from typeAppName
 * on every bind. States 1, 2 and 3 then set the count text, colours, backgrounds, the use button,
 * the status badge and the date line, and the use button opens JijuShangchengActivity.
 */
package com.fenroren.imchlm.activity.holder

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.JijuShangchengActivity
import com.fenroren.imchlm.activity.bean.DyqBean
import kotlinx.android.synthetic.main.diyongquan_layout.view.*

class DyqHolder(parent: ViewGroup, var couponState: Int) : BaseViewHolder<DyqBean.DataBean>(parent, R.layout.diyongquan_layout) {

    // Each state branch sets visibility and backgrounds in both directions because a recycled row
    // keeps whatever the last bind left; a couponState other than 1, 2 or 3 updates only the
    // titles and the listener.
    @SuppressLint("SetTextI18n", "Range")
    override fun setData(data: DyqBean.DataBean) {
        super.setData(data)
        itemView.dyq_type.setText(data.typeAppName.toString()+"兑换券")
        itemView.dyq_num2.setText("每张兑换券可兑换"+data.typeAppName.toString()+"1台")
        if (couponState==1){
            itemView.dyq_num.setText("X"+data.count.toString())
            itemView.dyq_num.setTextColor(Color.parseColor("#5CB2F4"))
            itemView.use.visibility=View.VISIBLE
            itemView.ll_bg.setBackgroundResource(R.mipmap.dyq)
            itemView.iv_dh.setBackgroundResource(R.mipmap.d_civ)
            itemView.status.visibility=View.GONE
            // The expiry line appears only when some coupons are expiring: expiredCount 3 with
            // expiredTime T gives "3张兑换券将于T到期", while 0 hides the line.
            if (data.expiredCount ==0){
                itemView.dyq_date.visibility=View.GONE

            }else{
                itemView.dyq_date.visibility=View.VISIBLE
                itemView.dyq_date.setText(data.expiredCount.toString()+"张兑换券将于"+data.expiredTime.toString()+"到期")
            }

        }else if (couponState==2){
            itemView.dyq_num.setText("X"+data.count.toString())
            itemView.dyq_num.setTextColor(Color.parseColor("#B8B8B8"))
            itemView.use.visibility=View.GONE
            itemView.dyq_date.visibility=View.GONE
            itemView.ll_bg.setBackgroundResource(R.mipmap.status_bg)
            itemView.iv_dh.setBackgroundResource(R.mipmap.gray_status)
            itemView.status.visibility=View.VISIBLE
            itemView.status.setBackgroundResource(R.mipmap.ysy)
        }else if (couponState==3){
            itemView.dyq_num.setText("X"+data.count.toString())
            itemView.dyq_num.setTextColor(Color.parseColor("#B8B8B8"))
            itemView.use.visibility=View.GONE
            itemView.dyq_date.visibility=View.GONE
            itemView.ll_bg.setBackgroundResource(R.mipmap.status_bg)
            itemView.iv_dh.setBackgroundResource(R.mipmap.gray_status)
            itemView.status.visibility=View.VISIBLE
            itemView.status.setBackgroundResource(R.mipmap.ygq)
        }
        // The listener is attached on every bind whatever the state, but the button is GONE in
        // states 2 and 3, so it can be pressed only in state 1; it starts the activity with no
        // extras.
        itemView.use.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                var jump=Intent(context,JijuShangchengActivity::class.java)
                context.startActivity(jump)
            }
        })


    }
}
