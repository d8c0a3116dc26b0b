/*
 * Binds one NotifyBean.DataBean into an inform_item row and, on click, marks the message read on
 * the server before opening its detail screen. The four TextViews are found once at construction
 * and rewritten on every bind, with null fields shown as empty text. Messages whose personMsgType
 * is "提现" show the cash amount as their title and open TiXianMsgActivity; all others show
 * showSubTitle and open MsgDetail.
 */
package com.fenroren.imchlm.activity.holder

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.MsgDetail
import com.fenroren.imchlm.activity.activity.TiXianMsgActivity
import com.fenroren.imchlm.activity.bean.NotifyBean
import com.fenroren.imchlm.base.BaseApplication
import com.fenroren.imchlm.utils.StringUtils

class InformHolder(parent: ViewGroup) : BaseViewHolder<NotifyBean.DataBean>(parent, R.layout.inform_item) {

    /**
     * Cached in init so each bind reuses these views instead of searching the layout again.
     */
    var mTime_Inform : TextView
    var mType_inform : TextView
    var mTitle_inform: TextView
    var mContent_inform : TextView

    init {
        mTime_Inform = itemView.findViewById<TextView>(R.id.time_inform)
        mType_inform = itemView.findViewById<TextView>(R.id.type_inform)
        mTitle_inform = itemView.findViewById<TextView>(R.id.title_inform)
        mContent_inform = itemView.findViewById<TextView>(R.id.content_inform)

    }

    @SuppressLint("SetTextI18n")
    override fun setData(data: NotifyBean.DataBean) {
        super.setData(data)
        // Each text is set on both branches so a recycled row does not keep the previous message's
        // text.
        if (data.showTime!=null){
            mTime_Inform.setText(data.showTime.toString())
        }else{
            mTime_Inform.setText("")
        }
        if (data.showTitle!=null){
            mType_inform.setText(data.showTitle.toString())
        }else{
            mType_inform.setText("")
        }
        // Kotlin's String?.equals is null-safe, so a null personMsgType takes the else branch; for
        // "提现" a cashAmount of 50 shows "50元".
        if (data.personMsgType.equals("提现")){
            if (data.cashAmount!=null){
                mTitle_inform.setText(data.cashAmount.toString()+"元")
            }else{
                mTitle_inform.setText("")
            }
        }else{
            if (data.showSubTitle!=null){
                mTitle_inform.setText(data.showSubTitle.toString())
            }else{
                mTitle_inform.setText("")
            }
        }

        if (data.showMsg!=null){
            mContent_inform.setText(data.showMsg.toString())
        }else{
            mContent_inform.setText("")
        }

        itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
               // Nothing happens unless StringUtils.isFastClick() returns true, so both the
               // request and the navigation depend on that check.
               if (StringUtils.isFastClick()){
                   // The read request carries the session cookie from BaseApplication and the
                   // message id; tagging it with this holder lets OkGo cancel it by that tag.
                   OkGo.post<String>("https://203.0.113.10:21215/api/message/readByMsgId").tag(this@InformHolder).headers("Is-Yqf-App","true").headers("Cookie", BaseApplication.getCookie(context)).headers("version","1")
                           .params("msgId",data.id).execute(object : StringCallback() {
                       // Navigation happens only in onSuccess, so if the read request fails no
                       // detail screen opens.
                       override fun onSuccess(response: Response<String>?) {
                           if (data.personMsgType.equals("提现")){
                               // TiXianMsgActivity receives the time, amount, status, cashToWhere
                               // and error text under these keys, each converted with toString
                               // except showTime.
                               var mIntent= Intent(context,TiXianMsgActivity::class.java)
                               mIntent.putExtra("time",data.showTime)
                               mIntent.putExtra("time2",data.createAt.toString())
                               mIntent.putExtra("money",data.cashAmount.toString())
                               mIntent.putExtra("status",data.status.toString())
                               mIntent.putExtra("where",data.cashToWhere.toString())
                               mIntent.putExtra("fail",data.errorMsg.toString())
                               mIntent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                               context.startActivity(mIntent)
                           } else{
                               // MsgDetail receives the subtitle and message text, plus
                               // data.message passed unconverted under the key mStatus.
                               var mIntent= Intent(context,MsgDetail::class.java)
                               mIntent.putExtra("tit",data.showSubTitle.toString())
                               mIntent.putExtra("msg",data.showMsg.toString())
                               mIntent.putExtra("mStatus",data.message)
                               mIntent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                               context.startActivity(mIntent)
                           }

                       }

                   })
               }

            }

        })


    }

}
