/*
 * Adapter for TongxunluBean.DataBean items that builds every row as a TongXunLuHolder, with list
 * handling from RecyclerArrayAdapter.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.TongxunluBean

class TongXunLuAdapter(context: Context) : RecyclerArrayAdapter<TongxunluBean.DataBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TongxunluBean.DataBean> {
        return TongXunLuHolder(parent)
    }
}
