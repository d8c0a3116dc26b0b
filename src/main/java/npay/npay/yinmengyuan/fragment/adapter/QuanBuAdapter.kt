/*
 * Adapter for GoodListBean.DataBean items that builds every row as a QuanBuHolder;
 * RecyclerArrayAdapter supplies the list storage and the bind calls.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.activity.bean.GoodListBean

class QuanBuAdapter(context: Context) : RecyclerArrayAdapter<GoodListBean.DataBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<GoodListBean.DataBean> {
        return QuanBuHolder(parent)
    }
}
