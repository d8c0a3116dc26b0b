/*
 * Binds a lesson row and, on tap, starts JiangTangActivity with four extras (title, subtitle,
 * smallImg, url) copied from the bean that filled the row. Each bind replaces the listener, so a
 * recycled row opens the lesson it now shows.
 */
package com.fenroren.imchlm.activity.holder

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.JiangTangActivity
import com.fenroren.imchlm.activity.bean.JiangTangBean
import com.jude.easyrecyclerview.adapter.BaseViewHolder

/** One lesson: its title and subtitle; a tap opens its page with what the page shares. */
class JiangTangHolder(parent: ViewGroup) : BaseViewHolder<JiangTangBean.DataBean>(parent, R.layout.jiangtang_item) {
    override fun setData(data: JiangTangBean.DataBean) {
        itemView.findViewById<TextView>(R.id.title_jiangtang).text = data.title
        itemView.findViewById<TextView>(R.id.subtitle_jiangtang).text = data.subtitle
        itemView.setOnClickListener {
            val intent = Intent(context, JiangTangActivity::class.java)
            intent.putExtra("title", data.title)
            intent.putExtra("subtitle", data.subtitle)
            // smallImg and url are not shown in the row and reach the next screen only through
            // these extras.
            intent.putExtra("smallImg", data.smallImg)
            intent.putExtra("url", data.url)
            context.startActivity(intent)
        }
    }
}
