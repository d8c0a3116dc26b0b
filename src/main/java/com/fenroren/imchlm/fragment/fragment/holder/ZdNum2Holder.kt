/*
 * Fills a zd_num_item row with the type and the count, and on tap starts ZhongDuanDetailActivity
 * with the owning ZdNumAdapter's userId as "id" and this row's typeApp as "type".
 */
package com.fenroren.imchlm.fragment.fragment.holder

import android.content.Intent
import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.ZhongDuanDetailActivity
import com.fenroren.imchlm.activity.adapter.ZdNumAdapter
import com.fenroren.imchlm.activity.bean.ZdBean
import kotlinx.android.synthetic.main.zd_num_item.view.*

/**
 * One row of ZdNumAdapter: a device type and how many devices of it the user has.
 */
class ZdNum2Holder(parent: ViewGroup) : BaseViewHolder<ZdBean.DataBean>(parent, R.layout.zd_num_item) {
    override fun setData(data: ZdBean.DataBean) {
        super.setData(data)
        itemView.zd_type.text = data.typeApp
        // The count is followed by a fixed unit suffix, so num 5 shows as "5" plus that suffix.
        itemView.zd_num.text = "${data.num}台"
        itemView.setOnClickListener {
            // userId is read from the owner adapter when the row is tapped, not when it is bound,
            // and the !! requires the holder to have an owning adapter at that moment.
            context.startActivity(Intent(context, ZhongDuanDetailActivity::class.java)
                .putExtra("id", getOwnerAdapter<ZdNumAdapter>()!!.userId).putExtra("type", data.typeApp))
        }
    }
}
