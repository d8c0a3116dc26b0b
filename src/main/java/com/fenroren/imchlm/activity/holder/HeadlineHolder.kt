/*
 * Shows a headline image in a headline_item row and makes the whole row open
 * ToutiaoDetailActivity, recording a StatService custom event first on each click.
 */
package com.fenroren.imchlm.activity.holder

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.ToutiaoDetailActivity
import com.fenroren.imchlm.activity.bean.TouTiaoBean
import com.tencent.stat.StatService
import kotlinx.android.synthetic.main.headline_item.view.*
import java.util.Properties

class HeadlineHolder(parent: ViewGroup) : BaseViewHolder<TouTiaoBean.DataBean>(parent, R.layout.headline_item) {

    override fun setData(data: TouTiaoBean.DataBean) {
        super.setData(data)
        if (data.imageAddr!=null){
            if (context!=null){
                // imageAddr is a relative path appended to a fixed media host prefix; the load is
                // skipped when imageAddr or context is null.
                Glide.with(context).load("http://media.example/"+data.imageAddr).into(itemView.iv_headline)
            }
        }

        itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                var properties:Properties=Properties()
                properties.setProperty("name","头条点击")
                StatService.trackCustomKVEvent(context,"click_headline",properties)
                var mIntent=Intent(context,ToutiaoDetailActivity::class.java)
                // The detail screen receives the article url, its title and a fixed heading under
                // the keys url, title and mTit.
                mIntent.putExtra("url",data.url)
                mIntent.putExtra("title",data.title.toString())
                mIntent.putExtra("mTit","头条详情")
                // NEW_TASK is set because context may not be an Activity, and starting an activity
                // from such a context requires a new task.
                mIntent.flags= Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(mIntent)
            }
        })
    }

}
