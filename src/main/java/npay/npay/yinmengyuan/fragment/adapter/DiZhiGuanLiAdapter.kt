/*
 * Lists AddressListBean.DataBean entries; every row, whatever its view type, is a new
 * DiZhiGuanLiHolder, which fills itself when RecyclerArrayAdapter binds the item at its position.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.AddressListBean

/**
 * The user's addresses, one DiZhiGuanLiHolder row each.
 */
class DiZhiGuanLiAdapter(context: Context) : RecyclerArrayAdapter<AddressListBean.DataBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AddressListBean.DataBean> {
        return DiZhiGuanLiHolder(parent)
    }
}
