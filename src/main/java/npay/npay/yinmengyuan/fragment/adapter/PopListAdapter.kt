package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.SnHuaBean

/** The devices to choose for a transfer, one PopListHolder row each. */
class PopListAdapter(context: Context) : RecyclerArrayAdapter<SnHuaBean.DataBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SnHuaBean.DataBean> = PopListHolder(parent)
}
