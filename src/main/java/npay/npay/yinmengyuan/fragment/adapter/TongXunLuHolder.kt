/*
 * Binds a TongxunluBean.DataBean contact row that shows name, phone and this month's trade amount.
 * Tapping the row opens a TxlDialog filled with that contact's fields. Each bind replaces the
 * click listener, so a recycled row always opens the dialog for the item it currently shows.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.TongxunluBean
import com.fenroren.imchlm.utils.TxlDialog

class TongXunLuHolder(parent: ViewGroup) : BaseViewHolder<TongxunluBean.DataBean>(parent, R.layout.tongxunlu_list) {

    override fun setData(data: TongxunluBean.DataBean) {
        super.setData(data)
        val txl_name: TextView = itemView.findViewById(R.id.name1)
        val txl_phone: TextView = itemView.findViewById(R.id.phone1)
        val txl_value: TextView = itemView.findViewById(R.id.value1)

        txl_name.text = data.name
        txl_phone.text = data.phone


        itemView.setOnClickListener {
            // The fields are read when the row is tapped, from the data captured by this bind, and
            // are passed in the order TxlDialog's constructor takes them.
            val txl = TxlDialog(context,
                data.imageHeadPic.toString(),
                data.name,
                data.phone,
                data.infoCountCompanions.toString(),
                data.hasDevice,
                data.infoTradeAmountThisMonth.toString(),
                data.infoSmartLevel.toString(),
                data.infoTraditionLevel)
            txl.show()

        }


        txl_value.text = data.infoTradeAmountThisMonth.toString()
    }
}
