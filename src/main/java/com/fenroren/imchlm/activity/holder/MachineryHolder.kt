/*
 * Shows one device entry as its app type with its serial number, shows a marker when the entry has
 * a policy, and opens HdongDetailActivity when the row is tapped. The click listener keeps this
 * bind's data, so the tap always uses the item most recently bound to the holder.
 */
package com.fenroren.imchlm.activity.holder

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.HdongDetailActivity
import com.fenroren.imchlm.activity.bean.ShuSnListBean

class MachineryHolder(parent: ViewGroup) : BaseViewHolder<ShuSnListBean.DataBean.VosBean>(parent,
    R.layout.machinery_item) {
    @SuppressLint("SetTextI18n")
    override fun setData(data: ShuSnListBean.DataBean.VosBean) {
        super.setData(data)
        // With typeApp "POS" and sn "1234", the text is "POS (1234)".
        itemView.findViewById<TextView>(R.id.sn_machinery).setText(data.typeApp.toString()+" ("+data.sn.toString()+")")
        if (data.isHasPolicy) {
            itemView.findViewById<TextView>(R.id.tv_hd2).visibility= View.VISIBLE
        }else{
            // INVISIBLE keeps the marker's space, so the row layout is the same whether or not
            // there is a policy.
            itemView.findViewById<TextView>(R.id.tv_hd2).visibility= View.INVISIBLE
        }
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The detail screen reads these extras by key, so it needs the same keys: two
                // strings and one boolean.
                val intent = Intent(context, HdongDetailActivity::class.java)
                intent.putExtra("mSn", data.sn.toString())
                intent.putExtra("mAppPos", data.typeApp.toString())
                intent.putExtra("mTrue", data.isHasPolicy)
                context.startActivity(intent)
            }
        })
    }
}
