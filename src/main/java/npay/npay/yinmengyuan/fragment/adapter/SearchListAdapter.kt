/*
 * Adapter for JiJuXiangQingBean.DataBean items that creates every row as a SearchListHolder, with
 * list handling inherited from RecyclerArrayAdapter.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.JiJuXiangQingBean

class SearchListAdapter(context: Context) : RecyclerArrayAdapter<JiJuXiangQingBean.DataBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<JiJuXiangQingBean.DataBean> {
        return SearchListHolder(parent)
    }

}
