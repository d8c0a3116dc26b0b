/*
 * Binds one cart row and keeps its bean in step with the controls: the checkbox writes its state
 * straight into isSelect, while minus and plus go through setNumber, which asks the server first,
 * changes the bean's quantity only on success, then redraws the whole GouWuCheAdapter.
 */
package com.fenroren.imchlm.activity.holder

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.GouWuCheAdapter
import com.fenroren.imchlm.activity.bean.GouWuCheBean
import com.fenroren.imchlm.activity.bean.UniversalBean
import com.fenroren.imchlm.mapper.ShangPingMapper
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

/**
 * One cart entry: ticked to buy it, its product, unit price and quantity; minus and plus set the quantity on the
 * server (never below 1).
 */
class GouWuCheHolder(parent: ViewGroup) : BaseViewHolder<GouWuCheBean.DataBean>(parent, R.layout.gouwuche_item) {

    override fun setData(data: GouWuCheBean.DataBean) {
        super.setData(data)
        val check = itemView.findViewById<CheckBox>(R.id.gwc_check)
        check.isChecked = data.isSelect
        // A click, not a change listener, writes the flag, so setting isChecked above while
        // binding does not write back.
        check.setOnClickListener { data.isSelect = check.isChecked }
        Glide.with(context).load("http://shop-oss.example/" + data.imageAddr).placeholder(R.mipmap.ic_launcher)
            .into(itemView.findViewById<ImageView>(R.id.gwc_img))
        itemView.findViewById<TextView>(R.id.gwc_name).text = data.name
        itemView.findViewById<TextView>(R.id.gwc_price).text = "¥ " + data.price
        itemView.findViewById<TextView>(R.id.gwc_num).text = data.number
        // The quantity is kept as text and parsed on each tap; from "3", minus asks for 2 and plus
        // for 4.
        itemView.findViewById<ImageView>(R.id.gwc_jian).setOnClickListener { setNumber(data, data.number.toInt() - 1) }
        itemView.findViewById<ImageView>(R.id.gwc_jia).setOnClickListener { setNumber(data, data.number.toInt() + 1) }
    }

    private fun setNumber(data: GouWuCheBean.DataBean, number: Int) {
        // A request for 0 is dropped here, so at quantity 1 the minus button sends nothing.
        if (number < 1) return
        ShangPingMapper.setGoodNumber(data.goodId.toString(), number.toString(), object : OkGoStringCallBack<UniversalBean>(context, UniversalBean::class.java) {
            override fun onSuccess2Bean(bean: UniversalBean) {
                // The new quantity comes from the requested value, not from the answer's body.
                data.number = number.toString()
                getOwnerAdapter<GouWuCheAdapter>()!!.notifyDataSetChanged()
            }
        })
    }
}
