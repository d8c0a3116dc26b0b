/*
 * Fills one jiju_item_layout row, the same layout SearchListHolder uses, from an
 * SnAllBean.DataBean, writing sn, typeApp and typePos into three text views on each bind, without
 * click handling.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.SnAllBean

class SnListHolder(parent: ViewGroup) : BaseViewHolder<SnAllBean.DataBean>(parent, R.layout.jiju_item_layout) {

    override fun setData(data: SnAllBean.DataBean) {
        super.setData(data)
        val tv1: TextView = itemView.findViewById(R.id.tv1)
        val tv2: TextView = itemView.findViewById(R.id.tv2)
        val tv3: TextView = itemView.findViewById(R.id.tv3)
        tv1.text = data.sn

        tv2.text = data.typeApp

        tv3.text = data.typePos

    }
}
