/*
 * Adapter for XuanYouHuiBean.DataBean items that creates every row as a XuanYouHuiHolder, with
 * storage and binding inherited from RecyclerArrayAdapter.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.XuanYouHuiBean

class XuanYouHuiAdapter(context: Context) : RecyclerArrayAdapter<XuanYouHuiBean.DataBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<XuanYouHuiBean.DataBean> {
        return XuanYouHuiHolder(parent)
    }
}
