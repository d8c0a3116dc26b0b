/*
 * Holder for zhiyingfenrun_item rows bound to plain strings; setData runs the base binding and
 * looks up three text views without setting their text.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R

class ShouyiXiangqingHolder(parent: ViewGroup) : BaseViewHolder<String>(parent, R.layout.zhiyingfenrun_item) {
    override fun setData(data: String) {
        super.setData(data)
        val text1: TextView = itemView.findViewById(R.id.text1)
        val text2: TextView = itemView.findViewById(R.id.text2)
        val text3: TextView = itemView.findViewById(R.id.text3)
    }
}
