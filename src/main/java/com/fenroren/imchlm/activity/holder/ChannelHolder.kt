/*
 * Binds one channel row of an EasyRecyclerView list, showing a trade type's name, an icon whose
 * path is built from typeApp, and the direct and companion credit trade amounts formatted through
 * getNum. Tapping the row opens JiaoYiDetailActivity with the holder's mId, the row's typeApp and
 * its allCreditTradeAmount.
 */
package com.fenroren.imchlm.activity.holder

import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.JiaoYiDetailActivity
import com.fenroren.imchlm.activity.bean.MoneyBean2
import com.fenroren.imchlm.utils.getNum

class ChannelHolder(parent: ViewGroup, var  mId: String) : BaseViewHolder<MoneyBean2.DataBean>(parent, R.layout.channel_item){

    override fun setData(data: MoneyBean2.DataBean) {
        super.setData(data)
        itemView.findViewById<TextView>(R.id.type_channel).text = data.typeAppName.toString()

        if(context!=null){
            Glide.with(context).load("http://oss.example/image/deviceType/"+data.typeApp.toString()+".png").into(itemView.findViewById<ImageView>(R.id.iv_channel))
        }

      itemView.findViewById<TextView>(R.id.zy_money).text = data.directCreditTradeAmount.getNum()

      itemView.findViewById<TextView>(R.id.mengyou_Money).text = data.companionCreditTradeAmount.getNum()


        itemView.setOnClickListener {
            var intent = Intent(context, JiaoYiDetailActivity::class.java).apply {
                putExtra("id",mId)
                putExtra("type",data.typeApp.toString())
                putExtra("money",data.allCreditTradeAmount)
                // With FLAG_ACTIVITY_NEW_TASK, startActivity also works when the holder's context
                // is not an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
