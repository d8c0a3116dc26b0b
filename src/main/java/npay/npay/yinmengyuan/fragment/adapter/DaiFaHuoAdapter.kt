/*
 * Binds a list of plain strings to rows inflated from daifahuo_item, writing each string into the
 * row's tv_daifahuo text view; RecyclerArrayAdapter keeps the data and calls setData for each
 * position it shows.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.R

/**
 * The rows of the awaiting-shipment list, each showing its text.
 */
class DaiFaHuoAdapter(context: Context) : RecyclerArrayAdapter<String>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> {
        return object : BaseViewHolder<String>(parent, R.layout.daifahuo_item) {
            override fun setData(data: String) {
                itemView.findViewById<TextView>(R.id.tv_daifahuo).text = data
            }
        }
    }
}
