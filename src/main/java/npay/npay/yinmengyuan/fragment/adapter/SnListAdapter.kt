/*
 * Adapter for SnAllBean.DataBean items that creates every row as an SnListHolder, inheriting
 * storage and binding from RecyclerArrayAdapter.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.SnAllBean

class SnListAdapter(context: Context) : RecyclerArrayAdapter<SnAllBean.DataBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SnAllBean.DataBean> {
        return SnListHolder(parent)
    }

}
