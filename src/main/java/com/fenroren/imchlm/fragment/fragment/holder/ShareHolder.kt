/*
 * Binds one ShareDataList.DataBean to a share_item_layout row: Glide loads the item's image into
 * iv_item, and tapping the row starts ShareDetailActivity with the item's title and imageAddr as
 * extras.
 */
package com.fenroren.imchlm.fragment.fragment.holder

import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.ShareDetailActivity
import com.fenroren.imchlm.fragment.fragment.bean.ShareDataList

class ShareHolder(parent: ViewGroup) : BaseViewHolder<ShareDataList.DataBean>(parent, R.layout.share_item_layout) {

    override fun setData(data: ShareDataList.DataBean) {
        super.setData(data)
        // imageAddr is appended to a fixed base address, so it has to be a path relative to that
        // base.
        Glide.with(context)
                .load("http://images.example/" + data.imageAddr)
                .into(itemView.findViewById<ImageView>(R.id.iv_item))

        // Each bind replaces the row's listener, so a recycled row opens the item bound to it
        // last.
        itemView.setOnClickListener {
            val intent = Intent(context, ShareDetailActivity::class.java)
            intent.putExtra("title",data.title)
            intent.putExtra("imageAddr",data.imageAddr)
            context.startActivity(intent)
        }
    }

}
