/*
 * Binds a question row with its content and creation time, and on tap starts AskDetialActivity
 * with the content under the "content" extra; the listener is replaced on every bind, so a tap
 * carries the row's current text.
 */
package com.fenroren.imchlm.activity.holder

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.AskDetialActivity
import com.fenroren.imchlm.activity.bean.SuggestBean
import com.jude.easyrecyclerview.adapter.BaseViewHolder

/** One question left for customer service; a tap shows it in full. */
class SuggestHolder(parent: ViewGroup) : BaseViewHolder<SuggestBean.DataBean>(parent, R.layout.suggest_item) {
    override fun setData(data: SuggestBean.DataBean) {
        itemView.findViewById<TextView>(R.id.content_suggest).text = data.content
        itemView.findViewById<TextView>(R.id.time_suggest).text = data.createAt
        itemView.setOnClickListener {
            context.startActivity(Intent(context, AskDetialActivity::class.java).putExtra("content", data.content))
        }
    }
}
