/*
 * Binds one SnHuaBean.DataBean row: sn, typeApp and typePos go into three text views, and the
 * checkbox mirrors isSelect. Tapping the row flips the checkbox and writes the new state into the
 * shared HuaBoActivity.list at this holder's position, then has the owning PopListAdapter redraw
 * every row. On rebind the check state is read from the bound item, so after the refresh the tap
 * shows only when that item and HuaBoActivity.list[position] agree.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.HuaBoActivity
import com.fenroren.imchlm.activity.bean.SnHuaBean

class PopListHolder(parent: ViewGroup) : BaseViewHolder<SnHuaBean.DataBean>(parent, R.layout.question_item2) {

    override fun setData(data: SnHuaBean.DataBean) {
        super.setData(data)
        val tv1: TextView = itemView.findViewById(R.id.tv1)
        val tv2: TextView = itemView.findViewById(R.id.tv2)
        val tv3: TextView = itemView.findViewById(R.id.tv3)
        val checkBox: CheckBox = itemView.findViewById(R.id.q_check)
        tv1.text = data.sn

        tv2.text = data.typeApp

        tv3.text = data.typePos

        // Both branches set the checkbox, so a recycled view never keeps the previous row's check.
        if (data.isSelect){
            checkBox.isChecked = true
        }else{
            checkBox.isChecked = false
        }


        //recyclerView的条目点击事件（选中与解除选中操作）
        itemView.setOnClickListener {
            //判断checkbox的选中状态
            if (checkBox.isChecked) {//如果点击某个条目前该条目的checkbox已经被选中，则点击事件使选中状态取消并且处理类表中该条目的信息）
                checkBox.isChecked = false
                // position is read when the tap happens, not when the row was bound.
                HuaBoActivity.list[position].isSelect = false
            } else {//选中checkbox并记录点击信息
                checkBox.isChecked = true
                HuaBoActivity.list[position].isSelect = true
            }
            //刷新列表
            getOwnerAdapter<PopListAdapter>()!!.notifyDataSetChanged()
        }
    }
}
