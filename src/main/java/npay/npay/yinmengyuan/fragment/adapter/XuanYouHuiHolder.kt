package npay.npay.yinmengyuan.fragment.adapter

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.XuanYouHuiBean

/**
 * One coupon: its name, the amount it takes off and whether it is chosen; a tap chooses it or lets it go.
 */
class XuanYouHuiHolder(parent: ViewGroup) : BaseViewHolder<XuanYouHuiBean.DataBean>(parent, R.layout.xuanyouhui_item) {

    override fun setData(data: XuanYouHuiBean.DataBean) {
        super.setData(data)
        itemView.findViewById<TextView>(R.id.yhq_name).text = data.name
        itemView.findViewById<TextView>(R.id.yhq_price).text = "¥ " + data.price
        itemView.findViewById<CheckBox>(R.id.yhq_check).isChecked = data.isSelect
        itemView.setOnClickListener {
            data.isSelect = !data.isSelect
            getOwnerAdapter<XuanYouHuiAdapter>()!!.notifyDataSetChanged()
        }
    }
}
