/*
 * Binds an announcement row and routes a tap through UserMapper.setRead before anything opens.
 * Each setData call sets the three texts and the dot from the bean and replaces the click
 * listener, so a recycled row acts on its current bean. Only the success callback flips isRead,
 * refreshes the owning AnnouncementAdapter and starts MsgDetail.
 */
package com.fenroren.imchlm.activity.holder

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.MsgDetail
import com.fenroren.imchlm.activity.adapter.AnnouncementAdapter
import com.fenroren.imchlm.activity.bean.AnnouncementBean
import com.fenroren.imchlm.base.BaseBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import npay.npay.yinmengyuan.mapper.UserMapper

/** One announcement, with a red dot until it is read; a tap marks it read on the server, then opens it. */
class AnnouncementHolder(parent: ViewGroup) : BaseViewHolder<AnnouncementBean.DataBean.ContentBean>(parent, R.layout.announcement_item) {
    override fun setData(data: AnnouncementBean.DataBean.ContentBean) {
        itemView.findViewById<TextView>(R.id.title_announcement).text = data.title
        itemView.findViewById<TextView>(R.id.time_announcement).text = data.createAt
        itemView.findViewById<TextView>(R.id.content_announcement).text = data.content
        itemView.findViewById<ImageView>(R.id.dot_announcement).visibility = if (data.isRead) View.GONE else View.VISIBLE
        itemView.setOnClickListener {
            // The id is sent as text; nothing in this holder opens the detail or hides the dot
            // unless the request succeeds.
            UserMapper.setRead(data.id.toString(), object : OkGoStringCallBack<BaseBean>(context, BaseBean::class.java) {
                override fun onSuccess2Bean(bean: BaseBean) {
                    data.isRead = true
                    // Refreshing the whole adapter re-runs setData for visible rows, which hides
                    // this row's dot now that isRead is true.
                    getOwnerAdapter<AnnouncementAdapter>()!!.notifyDataSetChanged()
                    val intent = Intent(itemView.context, MsgDetail::class.java)
                    intent.putExtra("tit", data.title)
                    intent.putExtra("msg", data.content)
                    itemView.context.startActivity(intent)
                }
            })
        }
    }
}
