/*
 * Binds one comment record to a list row, filling avatar, name, time and text, then laying out up
 * to four attachment thumbnails. The avatar and thumbnails load through Glide into views that are
 * looked up again on every call. The attachment count picks one branch that sets the visibility of
 * each slot. This matters because a recycled row still carries whatever state the previous comment
 * left. The views element appears only when there are no attachments, in place of the strip.
 */
package com.fenroren.imchlm.activity.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.CommentBean

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Each instance is inflated from commodity_comment_layout under the given parent.
 */
class CommentHolder (parent: ViewGroup) : BaseViewHolder<CommentBean.DataBean>(parent,R.layout.commodity_comment_layout){

    override fun setData(data: CommentBean.DataBean) {
        super.setData(data)
        Glide.with(context).load(data.headUrl).into(itemView.findViewById<CircleImageView>(R.id.civ_comment))
        itemView.findViewById<TextView>(R.id.name_comment).text = data.nickName
        // createAt is shown through its raw toString with no date formatting, so a numeric
        // timestamp appears as its plain digits.
        itemView.findViewById<TextView>(R.id.time_comment).text = data.createAt.toString()
        itemView.findViewById<TextView>(R.id.content_comment).text = data.comment
        // A size cannot be negative, so this is the empty case. Only lls and views change here.
        // The slots inside keep whatever state the last bound row gave them, but they stay hidden
        // under the GONE parent.
        if (data.annexVo.size <= 0){
            itemView.findViewById<LinearLayout>(R.id.lls).visibility = View.GONE
            itemView.findViewById<View>(R.id.views).visibility = View.VISIBLE
        }else if (data.annexVo.size==1){
            itemView.findViewById<LinearLayout>(R.id.lls).visibility = View.VISIBLE
            itemView.findViewById<RelativeLayout>(R.id.rl).visibility = View.VISIBLE
            Glide.with(context).load(data.annexVo[0].url).into(itemView.findViewById<ImageView>(R.id.ivComment2))
            // Unused slots are INVISIBLE rather than GONE, so they keep their layout space and the
            // used slots stay where they sit in a full row.
            itemView.findViewById<RelativeLayout>(R.id.rl2).visibility = View.INVISIBLE
            itemView.findViewById<RelativeLayout>(R.id.rl3).visibility = View.INVISIBLE
            itemView.findViewById<RelativeLayout>(R.id.rl4).visibility = View.INVISIBLE
            itemView.findViewById<View>(R.id.views).visibility = View.GONE
        } else if (data.annexVo.size==2){
            itemView.findViewById<LinearLayout>(R.id.lls).visibility = View.VISIBLE
            itemView.findViewById<RelativeLayout>(R.id.rl).visibility = View.VISIBLE
            Glide.with(context).load(data.annexVo[0].url).into(itemView.findViewById<ImageView>(R.id.ivComment2))
            itemView.findViewById<RelativeLayout>(R.id.rl2).visibility = View.VISIBLE
            Glide.with(context).load(data.annexVo[1].url).into(itemView.findViewById<ImageView>(R.id.ivComment3))
            itemView.findViewById<RelativeLayout>(R.id.rl3).visibility = View.INVISIBLE
            itemView.findViewById<RelativeLayout>(R.id.rl4).visibility = View.INVISIBLE
            itemView.findViewById<View>(R.id.views).visibility = View.GONE
        } else if (data.annexVo.size==3){
            itemView.findViewById<LinearLayout>(R.id.lls).visibility = View.VISIBLE
            itemView.findViewById<RelativeLayout>(R.id.rl).visibility = View.VISIBLE
            Glide.with(context).load(data.annexVo[0].url).into(itemView.findViewById<ImageView>(R.id.ivComment2))
            itemView.findViewById<RelativeLayout>(R.id.rl2).visibility = View.VISIBLE
            Glide.with(context).load(data.annexVo[1].url).into(itemView.findViewById<ImageView>(R.id.ivComment3))
            itemView.findViewById<RelativeLayout>(R.id.rl3).visibility = View.VISIBLE
            Glide.with(context).load(data.annexVo[2].url).into(itemView.findViewById<ImageView>(R.id.ivComment4))
            itemView.findViewById<RelativeLayout>(R.id.rl4).visibility = View.INVISIBLE
            itemView.findViewById<View>(R.id.views).visibility = View.GONE
        } else if (data.annexVo.size>=4){
            itemView.findViewById<LinearLayout>(R.id.lls).visibility = View.VISIBLE
            itemView.findViewById<RelativeLayout>(R.id.rl).visibility = View.VISIBLE
            Glide.with(context).load(data.annexVo[0].url).into(itemView.findViewById<ImageView>(R.id.ivComment2))
            itemView.findViewById<RelativeLayout>(R.id.rl2).visibility = View.VISIBLE
            Glide.with(context).load(data.annexVo[1].url).into(itemView.findViewById<ImageView>(R.id.ivComment3))
            itemView.findViewById<RelativeLayout>(R.id.rl3).visibility = View.VISIBLE
            Glide.with(context).load(data.annexVo[2].url).into(itemView.findViewById<ImageView>(R.id.ivComment4))
            itemView.findViewById<RelativeLayout>(R.id.rl4).visibility = View.VISIBLE
            // Four or more attachments use all slots and show the first four, so only views needs
            // hiding here.
            Glide.with(context).load(data.annexVo[3].url).into(itemView.findViewById<ImageView>(R.id.ivComment5))
            // Every non-empty branch hides this, so it never shows together with the attachment
            // strip.
            itemView.findViewById<View>(R.id.views).visibility = View.GONE
        }
    }
}
