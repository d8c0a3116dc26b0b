/*
 * Binds a contact row showing name, phone and a purchase label chosen by hasDevice. Tapping the
 * row opens the phone's dialer with that number filled in.
 */
package com.fenroren.imchlm.activity.holder

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.NewMyBean

class NewMyHolder(parent: ViewGroup) : BaseViewHolder<NewMyBean.DataBean>(parent, R.layout.xmy_item_layout) {
    /**
     * Views are looked up on every bind rather than cached, after super.setData runs.
     */
    override fun setData(data: NewMyBean.DataBean) {
        super.setData(data)
        val nameT = itemView.findViewById<TextView>(R.id.name_xmy)
        val phoneT = itemView.findViewById<TextView>(R.id.phone_xmy)
        val jyl_xmy = itemView.findViewById<TextView>(R.id.jyl_xmy)
        nameT.text = data.name
        phoneT.text = data.phone
        if (data.hasDevice){
            jyl_xmy.setText("已购买")
        }else{
            jyl_xmy.setText("未购买")
        }

        // The DIAL action only shows the number in the dialer and places no call, so the app needs
        // no call permission for it.
        itemView.setOnClickListener{
            val intent = Intent()
            //指定拨打电话的动作
            intent.setAction("android.intent.action.DIAL")
            //指定拨打的电话号码
            intent.setData(Uri.parse("tel:"+data.phone.toString()))
            //开启拨打电话的意图，由系统调用手机的拨打电话的功能
            context.startActivity(intent)
        }

    }
}
