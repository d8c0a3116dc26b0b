/*
 * Binds one device search result into a row of sn_search_item, showing its sn, app type, POS type,
 * time limit and an optional policy note. Tapping the row posts an EventSnBean on the default
 * EventBus and, when the row sits in SnSearchActivity, closes that screen, so the selection
 * reaches whichever subscriber is listening.
 */
package com.fenroren.imchlm.activity.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.SnSearchActivity
import com.fenroren.imchlm.activity.bean.EventSnBean
import com.fenroren.imchlm.activity.bean.SnHuaBean
import kotlinx.android.synthetic.main.sn_search_item.view.*

import org.greenrobot.eventbus.EventBus

class SnSearchHolder(parent: ViewGroup) : BaseViewHolder<SnHuaBean.DataBean>(parent, R.layout.sn_search_item) {
    val mTvSn: TextView = itemView.findViewById<TextView>(R.id.sn_search)
    val mTvApp: TextView = itemView.findViewById<TextView>(R.id.type_search)
    override fun setData(data: SnHuaBean.DataBean) {
        super.setData(data)
        if (data.sn != null) {
            mTvSn.setText(data.sn.toString())
        }
        if (data.typeApp != null) {
            mTvApp.setText(data.typeApp.toString())
        }
        if (data.typePos != null) {
            itemView.type2_search.setText(data.typePos.toString())
        }
        if (data.limitTime != null) {
            itemView.time_search.setText(data.limitTime.toString())
        }
        // The policy row is made visible only when the item has a policy; otherwise it is removed
        // from layout with GONE.
        if (data.isHasPolicy) {
            itemView.ll_policy.visibility = View.VISIBLE
            itemView.tv_policy.setText(data.policyContent.toString())
        } else {
            itemView.ll_policy.visibility = View.GONE
        }
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The event carries sn, typePos, typeApp and bindType in that constructor order;
                // it is posted before finish so the subscriber receives it whatever happens to the
                // activity next.
                EventBus.getDefault().post(EventSnBean(data.sn.toString(), data.typePos.toString(), data.typeApp.toString(),data.bindType.toString()))
                if (context is SnSearchActivity) {
                    (context as SnSearchActivity).finish()
                }
            }

        })
    }
}
