/*
 * Binds one order message to a list row: a shortened alert, the title, the time, and an unread dot
 * whose visibility follows msgStatus. The loading dialog and view references are created once per
 * holder in init, while setData runs on every bind and replaces the read control's click listener.
 * A tap posts the message id to the server. On success the bean's status is changed locally, the
 * owning OrderAdapter redraws so the dot hides, and MsgDetail opens with the title, alert and
 * message. On failure the dialog closes and a toast appears.
 */
package com.fenroren.imchlm.activity.holder

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.MsgDetail
import com.fenroren.imchlm.activity.adapter.OrderAdapter
import com.fenroren.imchlm.activity.bean.MyOrderBean
import com.fenroren.imchlm.base.BaseApplication
import com.fenroren.imchlm.utils.Loads

class MyOrderHolder(parent: ViewGroup) : BaseViewHolder<MyOrderBean.DataBean>(parent, R.layout.order_msg) {

    /**
     * Each field is assigned once in init, so a recycled holder reuses the same views and the same
     * loading dialog across binds.
     */
    val mLoads: Loads
    val mTvMsg: TextView
    val mIvMsg: ImageView
    val mTvRead: TextView
    val mTvTime: TextView
    val mTvTitle: TextView

    init {
        mLoads = Loads(context)
        mTvMsg = itemView.findViewById(R.id.msg_order)
        mIvMsg = itemView.findViewById(R.id.dot_order)
        mTvRead = itemView.findViewById(R.id.tv_read)
        mTvTime = itemView.findViewById(R.id.tv_time)
        mTvTitle = itemView.findViewById(R.id.title_order)
    }
    @SuppressLint("SetTextI18n")
    override fun setData(data: MyOrderBean.DataBean) {
        // Messages longer than 12 characters are shortened with "..."
        if (data.alert != null){
            // Alerts of up to 12 characters are shown whole. A 15-character alert becomes its
            // first 12 characters plus three dots, 15 characters in all.
            if (data.alert.toString().length <= 12){
                mTvMsg.text = data.alert.toString()
            }else{
                mTvMsg.text = data.alert.toString().substring(0, 12) + "..."
            }
        }else{
            mTvMsg.text = ""
        }

        if (data.title != null){
            mTvTitle.text = data.title
        }else{
            mTvTitle.text = ""
        }

        if (data.createAt != null){
            mTvTime.text = data.createAt
        }else{
            mTvTime.text = ""
        }

        // Only an exact match with the read status string hides the dot. A null or any other
        // status leaves it visible.
        if (data.msgStatus != null){
            if (data.msgStatus.toString().equals("已读")){
                mIvMsg.visibility = View.GONE
            }else{
                mIvMsg.visibility = View.VISIBLE
            }
        }else{
            mIvMsg.visibility = View.VISIBLE
        }

        // The lambda captures this bind's data, so the request and the local update act on the
        // message the row shows now.
        mTvRead.setOnClickListener{
            mLoads.show()
            // The request sends the app flag, the cookie stored by BaseApplication and a version
            // header, with the message id as the msgId parameter.
            OkGo.post<String>("https://203.0.113.10:21215/api/message/readByMsgId")
                    .tag(this)
                    .headers("Is-Yqf-App","true")
                    .headers("Cookie", BaseApplication.getCookie(context))
                    .headers("version", "1")
                    .params("msgId",data.id)
                    .execute(object : StringCallback() {
                        // The status is set before the adapter is notified, so the rebind sees the
                        // read status and hides this row's dot. The response body is not read.
                        override fun onSuccess(response: Response<String>?) {
                            mLoads.dismiss()
                            data.msgStatus = "已读"
                            getOwnerAdapter<OrderAdapter>()!!.notifyDataSetChanged()
                            val intent = Intent(context,MsgDetail::class.java)
                            intent.putExtra("tit", data.title)
                            intent.putExtra("msg", data.alert)
                            intent.putExtra("mStatus", data.message)
                            context.startActivity(intent)
                        }
                        // The dialog is dismissed on both callback paths, so it does not stay open
                        // after the request ends.
                        override fun onError(response: Response<String>?) {
                            mLoads.dismiss()
                            Toast.makeText(context, "网络错误",Toast.LENGTH_SHORT).show()

                        }
                    })

        }
    }
}
