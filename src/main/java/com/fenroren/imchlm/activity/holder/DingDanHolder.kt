/*
 * Binds one order row and starts OrderDetailActivity on tap. Server status codes become Chinese
 * labels through a when table, the first entry of infos supplies the product line, and the click
 * listener, replaced on every bind, passes the order's id and outTradeNo.
 */
package com.fenroren.imchlm.activity.holder

import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.OrderDetailActivity
import com.fenroren.imchlm.activity.bean.OrderDetailBean

/**
 * One order: its number and state, the first product with its quantity, and the amount paid or to pay; a tap opens
 * the order's detail with its id and trade number.
 */
class DingDanHolder(parent: ViewGroup) : BaseViewHolder<OrderDetailBean.DataBean>(parent, R.layout.dingdan_item) {

    override fun setData(data: OrderDetailBean.DataBean) {
        super.setData(data)
        itemView.findViewById<TextView>(R.id.dd_no).text = "订单编号: " + data.no
        // A status code outside the table falls through to else and is shown as sent, e.g.
        // "Refunding" appears unchanged.
        itemView.findViewById<TextView>(R.id.dd_status).text = when (data.status) {
            "Created" -> "待付款"
            "Payed" -> "待发货"
            "Sent" -> "已发货"
            "Received" -> "已签收"
            "Abolish" -> "已取消"
            "Canceled" -> "已失效"
            else -> data.status
        }
        // Only the first item is shown; with infos null or empty, name, quantity and image are not
        // set on this bind.
        val info = data.infos?.firstOrNull()
        if (info != null) {
            itemView.findViewById<TextView>(R.id.dd_name).text = info.good.name
            // Reads as unit price then count, e.g. price "9.90" and number 2 give "9.90  *  2".
            itemView.findViewById<TextView>(R.id.dd_num).text = info.good.price + "  *  " + info.number
            Glide.with(context).load("http://image-store.example/" + info.good.imageAddr)
                .placeholder(R.mipmap.ic_launcher).into(itemView.findViewById<ImageView>(R.id.dd_img))
        }
        itemView.findViewById<TextView>(R.id.dd_money).text = "实付金额: ¥ " + data.payAmount
        itemView.setOnClickListener {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("oid", data.id.toString())
            intent.putExtra("outId", data.outTradeNo)
            context.startActivity(intent)
        }
    }
}
