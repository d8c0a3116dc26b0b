/*
 * Turns each announcement entry into an AnnouncementHolder row. The adapter keeps no state of its
 * own: rows come only from the caller's add calls, and the holder does all the drawing.
 */
package com.fenroren.imchlm.activity.adapter

import android.content.Context
import android.view.ViewGroup
import com.fenroren.imchlm.activity.bean.AnnouncementBean
import com.fenroren.imchlm.activity.holder.AnnouncementHolder
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class AnnouncementAdapter(context: Context) : RecyclerArrayAdapter<AnnouncementBean.DataBean.ContentBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AnnouncementBean.DataBean.ContentBean> = AnnouncementHolder(parent)
}
