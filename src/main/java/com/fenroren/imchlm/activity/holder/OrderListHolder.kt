/*
 * Binds one order row of an EasyRecyclerView list: it fills the goods name, status, image and
 * description from an OrderList.DataBean, and uses the status string to decide which action links
 * are shown and where taps lead. The status is compared by exact string equality twice, once to
 * set the comment and logistics links and again inside the row click listener. The links and the
 * row open logistics, comment, bargain or order-detail screens, passing the order id as a string
 * extra and, for the link screens, goods fields too. Each listener captures the bound data, so it
 * is created again on every setData call.
 */
package com.fenroren.imchlm.activity.holder

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.BargainActivity
import com.fenroren.imchlm.activity.activity.CommentActivity
import com.fenroren.imchlm.activity.activity.OrderDetailsActivity
import com.fenroren.imchlm.activity.activity.logisticsActivity
import com.fenroren.imchlm.activity.bean.OrderList

/**
 * Inflates order_list_item into the parent through BaseViewHolder; views are looked up by id on
 * each bind rather than cached.
 */
class OrderListHolder(parent:ViewGroup):BaseViewHolder<OrderList.DataBean>(parent, R.layout.order_list_item){


   override fun  setData(data: OrderList.DataBean) {
        super.setData(data)
        itemView.findViewById<TextView>(R.id.name_orderList).setText(data.tgoodVo.name)
        itemView.findViewById<TextView>(R.id.status_orderList).setText(data.status)
        // The first three status branches all hide both links; a status matching none of the five
        // branches leaves their visibility as the recycled view last had it.
        if (data.status.equals("进行中的")){
            itemView.findViewById<TextView>(R.id.comment_orderDetail2).visibility=View.GONE//评论
            itemView.findViewById<TextView>(R.id.logistics_orderDetail2).visibility=View.GONE//物流
        }else if(data.status.equals("待发货")){
            itemView.findViewById<TextView>(R.id.comment_orderDetail2).visibility=View.GONE
            itemView.findViewById<TextView>(R.id.logistics_orderDetail2).visibility=View.GONE
        }else if(data.status.equals("超时失败")){
            itemView.findViewById<TextView>(R.id.comment_orderDetail2).visibility=View.GONE
            itemView.findViewById<TextView>(R.id.logistics_orderDetail2).visibility=View.GONE
        }else if(data.status.equals("已发货")){
            itemView.findViewById<TextView>(R.id.comment_orderDetail2).visibility=View.GONE
            itemView.findViewById<TextView>(R.id.logistics_orderDetail2).visibility=View.VISIBLE
            // The listener captures this row's data and is attached again on every bind, so a reused
            // view opens the order it now shows.
            itemView.findViewById<TextView>(R.id.logistics_orderDetail2).setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    var intent= Intent(context,logisticsActivity::class.java)
                    intent.putExtra("id",data.id.toString())
                    intent.putExtra("img",data.tgoodVo.imageAddr.toString())
                    context.startActivity(intent)
                }

            })
        }else if(data.status.equals("已收货")){
            // Only this last status shows the comment link; it also attaches a logistics listener
            // identical to the one in the shipped branch.
            itemView.findViewById<TextView>(R.id.comment_orderDetail2).visibility=View.VISIBLE//评论
            itemView.findViewById<TextView>(R.id.logistics_orderDetail2).visibility=View.VISIBLE//物流
            itemView.findViewById<TextView>(R.id.logistics_orderDetail2).setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    var intent= Intent(context,logisticsActivity::class.java)
                    intent.putExtra("id",data.id.toString())
                    intent.putExtra("img",data.tgoodVo.imageAddr.toString())
                    context.startActivity(intent)
                }

            })
            // The comment screen gets the order id plus the goods image path, description and
            // price, each converted with toString().
            itemView.findViewById<TextView>(R.id.comment_orderDetail2).setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    var intent=Intent(context,
                        CommentActivity::class.java)
                    intent.putExtra("id",data.id.toString())
                    intent.putExtra("img",data.tgoodVo.imageAddr.toString())
                    intent.putExtra("des",data.tgoodVo.description.toString())
                    intent.putExtra("price",data.tgoodVo.price.toString())
                    context.startActivity(intent)
                }

            })
        }

       // The image path is appended to a fixed base address, and Glide loads it asynchronously
       // into iv_orderList, tied to the holder's context.
       Glide.with(context).load("http://images.example/"+data.tgoodVo.imageAddr).into(itemView.findViewById<ImageView>(R.id.iv_orderList))
       itemView.findViewById<TextView>(R.id.describe_orderList).setText(data.tgoodVo.description)

       // The row click checks the captured data's status at tap time: the first status opens
       // BargainActivity, the other four open OrderDetailsActivity, and any other status does
       // nothing.
       itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                if (data.status.equals("进行中的")){
                    var intent=Intent(context,
                        BargainActivity::class.java)
                    intent.putExtra("id",data.id.toString())
                    // A constant "aa" to "bb" pair is sent along with the id, only on this path.
                    intent.putExtra("aa","bb")
                    context.startActivity(intent)
                }else if(data.status.equals("待发货")){
                    var intent=Intent(context,
                        OrderDetailsActivity::class.java)
                    intent.putExtra("id",data.id.toString())
                    context.startActivity(intent)
                }else if(data.status.equals("超时失败")){
                    var intent=Intent(context,
                        OrderDetailsActivity::class.java)
                    intent.putExtra("id",data.id.toString())
                    context.startActivity(intent)
                }else if(data.status.equals("已发货")){
                    var intent=Intent(context,
                        OrderDetailsActivity::class.java)
                    intent.putExtra("id",data.id.toString())
                    context.startActivity(intent)
                }else if(data.status.equals("已收货")){
                    var intent=Intent(context,
                        OrderDetailsActivity::class.java)
                    intent.putExtra("id",data.id.toString())
                    context.startActivity(intent)
                }
            }

        })
    }
}
