package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import com.fenroren.imchlm.activity.bean.PopBean
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

/** The activities of the home tab and of the featured-activities screen. */
class HotHuoDongAdapter(context: Context) : RecyclerArrayAdapter<PopBean.DataBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PopBean.DataBean> = HotHuoDongHolder(parent)
}
