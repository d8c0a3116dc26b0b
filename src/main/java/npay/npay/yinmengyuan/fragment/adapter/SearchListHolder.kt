/*
 * Fills one jiju_item_layout row from a JiJuXiangQingBean.DataBean, putting sn, typeApp and
 * typePos into three text views in that order; the views are looked up again on each bind and the
 * row has no click handling.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.JiJuXiangQingBean

class SearchListHolder(parent: ViewGroup) : BaseViewHolder<JiJuXiangQingBean.DataBean>(parent, R.layout.jiju_item_layout) {

    override fun setData(data: JiJuXiangQingBean.DataBean) {
        super.setData(data)
        val tv1: TextView = itemView.findViewById(R.id.tv1)
        val tv2: TextView = itemView.findViewById(R.id.tv2)
        val tv3: TextView = itemView.findViewById(R.id.tv3)
        tv1.text = data.sn

        tv2.text = data.typeApp

        tv3.text = data.typePos

    }
}
