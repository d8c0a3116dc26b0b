/*
 * Fills one dizhi_item row from an address record: the receiver name, the phone, and one line
 * built from the address parts.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.AddressListBean

/**
 * One address: the receiver, the phone and the full address.
 */
class DiZhiGuanLiHolder(parent: ViewGroup) : BaseViewHolder<AddressListBean.DataBean>(parent, R.layout.dizhi_item) {

    override fun setData(data: AddressListBean.DataBean) {
        super.setData(data)
        itemView.findViewById<TextView>(R.id.item_dizhi_name).text = data.receiverName
        itemView.findViewById<TextView>(R.id.item_dizhi_phone).text = data.phone
        // The four parts are joined with no separator, so province "A" followed by city "B" shows
        // as "AB…".
        itemView.findViewById<TextView>(R.id.item_dizhi_address).text = data.province + data.city + data.district + data.addr
    }
}
