/*
 * Binds one bargain item row of an EasyRecyclerView list by loading the item image, showing a
 * shortened description and the price, and setting click targets. The mBargainId and mOrderId
 * values given at construction are the same for every row this holder binds. They decide whether
 * frr_go or frr_go2 is visible and what tapping rl_bargains3 does. Tapping the row itself opens
 * CommodityDetailActivity with the row's id.
 */
package com.fenroren.imchlm.activity.holder

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.BargainActivity
import com.fenroren.imchlm.activity.activity.ChoseCityActivity
import com.fenroren.imchlm.activity.activity.CommodityDetailActivity
import com.fenroren.imchlm.activity.bean.BargainBean

class BargainHolder(parent: ViewGroup, var mBargainId: String, var mOrderId: String) : BaseViewHolder<BargainBean.DataBean>(parent, R.layout.bargin_item){

    override fun setData(data: BargainBean.DataBean) {
        super.setData(data)

        // A null or empty imageAddr clears the view with Glide.clear, so a recycled row keeps
        // neither the previous item's picture nor its pending load.
        if (data.imageAddr != null && data.imageAddr.isNotEmpty()) {
            Glide.with(context).load("http://oss.example/" + data.imageAddr).into(itemView.findViewById<ImageView>(R.id.iv_bargin_item))
        } else {
            Glide.clear(itemView.findViewById<ImageView>(R.id.iv_bargin_item))
        }
        if (data.description != null && data.description.isNotEmpty()) {
            // Longer descriptions are cut, so a 40-character text shows its first 35 characters
            // plus "...", 38 in all, while one of exactly 35 characters is shown whole.
            if (data.description.length<= 35){
                itemView.findViewById<TextView>(R.id.name_bargain).text = data.description.toString()
            }else{
                itemView.findViewById<TextView>(R.id.name_bargain).text = data.description.toString().substring(0,35)+"..."
            }
        } else {
            itemView.findViewById<TextView>(R.id.name_bargain).text = ""
        }

        // When mBargainId equals "9991", every row hides frr_go2, shows frr_go, and its
        // rl_bargains3 area opens ChoseCityActivity with that row's id.
        if ("9991".equals(mBargainId)){
            itemView.findViewById<RelativeLayout>(R.id.frr_go2).visibility=View.GONE
            itemView.findViewById<ImageView>(R.id.frr_go).visibility=View.VISIBLE

            itemView.findViewById<RelativeLayout>(R.id.rl_bargains3).setOnClickListener {
                var intent = Intent(context, ChoseCityActivity::class.java)
                intent.putExtra("id", data.id.toString())
                context.startActivity(intent)

            }

        }else{
            // Otherwise only the row whose id matches mBargainId shows frr_go2, and its
            // rl_bargains3 area opens BargainActivity with mOrderId rather than the row id.
            if (mBargainId==data.id.toString()){
                itemView.findViewById<RelativeLayout>(R.id.frr_go2).visibility=View.VISIBLE
                itemView.findViewById<ImageView>(R.id.frr_go).visibility=View.GONE

                itemView.findViewById<RelativeLayout>(R.id.rl_bargains3).setOnClickListener {
                    var intent = Intent(context, BargainActivity::class.java)
                    intent.putExtra("id", mOrderId)
                    intent.putExtra("aa", "bb")
                    context.startActivity(intent)
                }
            }else{
                // Every non-matching row shows frr_go, and tapping rl_bargains3 only shows a toast
                // saying just one bargain may be started.
                itemView.findViewById<RelativeLayout>(R.id.frr_go2).visibility=View.GONE
                itemView.findViewById<ImageView>(R.id.frr_go).visibility=View.VISIBLE
                itemView.findViewById<RelativeLayout>(R.id.rl_bargains3).setOnClickListener {
                    Toast.makeText(context!!,"亲,只能发起一单砍价哦!",Toast.LENGTH_SHORT).show()
                }
            }
        }


        itemView.findViewById<TextView>(R.id.num_bargain).text = data.price.toString()
        itemView.setOnClickListener {
            val intent = Intent(context, CommodityDetailActivity::class.java)
            intent.putExtra("id", data.id.toString())
            context.startActivity(intent)
        }
    }
}
