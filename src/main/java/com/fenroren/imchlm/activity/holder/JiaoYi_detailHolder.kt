/*
 * Shows one month's summary from JYMoney2.DataBean in a row with month, amount and income, plus a
 * foldable section with one sub-row per entry. setData fills the header, clears and rebuilds the
 * section from data.list through addView, then sets a click listener on the fold bar that shows or
 * hides it. mFoldState records which way the next click goes, and inflater is set in setData
 * before addView uses it.
 */
package com.fenroren.imchlm.activity.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.JYMoney2
import com.fenroren.imchlm.utils.getNum

class JiaoYi_detailHolder(parent: ViewGroup):BaseViewHolder<JYMoney2.DataBean>(parent,R.layout.jiaoyi_detail_item) {
    lateinit var inflater: LayoutInflater
    // "aa" = detail list collapsed, "bb" = expanded
    var mFoldState="aa"
    override fun setData(data: JYMoney2.DataBean) {
        super.setData(data)
        itemView.findViewById<TextView>(R.id.time_jiyi5)
            .setText(data.month.toString())
        itemView.findViewById<TextView>(R.id.jy_jy5).setText(data.amount.getNum())
        itemView.findViewById<TextView>(R.id.sy_sy5)
            .setText(data.income.getNum())

        // Set before the loop below, because addView reads this lateinit field and would throw if
        // it were not set yet.
        inflater=LayoutInflater.from(context)
        // The holder is reused for other items, so the old sub-rows are removed first; otherwise
        // each bind would append to the previous item's rows.
        itemView.findViewById<LinearLayout>(R.id.ll_ljsy).removeAllViews()
        // Each inner list becomes one sub-row, so an empty data.list leaves the section empty.
        for (i in 0 until data.list.size){
            addView(data.list[i])
        }

        itemView.findViewById<LinearLayout>(R.id.ll_fold2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The icon, mFoldState and the section's visibility change together, so mFoldState always
                // matches what is shown.
                if (mFoldState.equals("aa")) {
                    itemView.findViewById<ImageView>(R.id.fold_jy_detail).setBackgroundResource(R.mipmap.up)
                    mFoldState="bb"
                    itemView.findViewById<LinearLayout>(R.id.ll_ljsy).setVisibility(View.VISIBLE)
                }else{
                    itemView.findViewById<ImageView>(R.id.fold_jy_detail).setBackgroundResource(R.mipmap.down)
                    mFoldState="aa"
                    itemView.findViewById<LinearLayout>(R.id.ll_ljsy).setVisibility(View.GONE)
                }
            }
        })
        itemView.findViewById<LinearLayout>(R.id.ll_fold2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (mFoldState.equals("aa")) {
                    itemView.findViewById<ImageView>(R.id.fold_jy_detail).setBackgroundResource(R.mipmap.up)
                    mFoldState="bb"
                    itemView.findViewById<LinearLayout>(R.id.ll_ljsy).setVisibility(View.VISIBLE)
                }else{
                    itemView.findViewById<ImageView>(R.id.fold_jy_detail).setBackgroundResource(R.mipmap.down)
                    mFoldState="aa"
                    itemView.findViewById<LinearLayout>(R.id.ll_ljsy).setVisibility(View.GONE)
                }
            }
        })
    }
    /**
     * Reads indexes 0, 1 and 2 as name, amount and income, so each entry needs at least three
     * strings or this throws IndexOutOfBoundsException. For example, ["Fee", "120.00", "3.60"]
     * fills the three text views in that order.
     */
    private fun addView(data: List<String>) {
        val row = inflater.inflate(R.layout.income_type_item, null)
        val name=row.findViewById<TextView>(R.id.name7)
        val jy=row.findViewById<TextView>(R.id.dj_jy5)
        val sy=row.findViewById<TextView>(R.id.dj_sy5)
        name.text=data[0]
        jy.text=data[1]
        sy.text=data[2]
        itemView.findViewById<LinearLayout>(R.id.ll_ljsy).addView(row)
    }
}
