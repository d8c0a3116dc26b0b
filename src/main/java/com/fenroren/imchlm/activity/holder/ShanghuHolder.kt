/*
 * Binds one merchant record into a list row: a shortened name, an activation icon, the phone, the
 * total trade amount scaled to 亿, 万 or 元, and a growth figure coloured by sign. setData sets the
 * text or icon of each of these views on every call, so a recycled row never keeps an earlier
 * merchant's values there. It also installs a click listener that opens SHuDetailActivity for the
 * bound item.
 */
package com.fenroren.imchlm.activity.holder

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.SHuDetailActivity
import com.fenroren.imchlm.activity.bean.ShuTxlBean
import com.fenroren.imchlm.utils.ConversionUtils
import com.fenroren.imchlm.utils.getNum
import kotlinx.android.synthetic.main.shanghu_fragment_item.view.*

class ShanghuHolder(parent: ViewGroup) : BaseViewHolder<ShuTxlBean.DataBean>(parent, R.layout.shanghu_fragment_item) {
    val mName: TextView = itemView.findViewById<TextView>(R.id.name_shu_frament)
    val mJyl: TextView = itemView.findViewById<TextView>(R.id.jyl_shu_fragment)
    val mZf: TextView = itemView.findViewById<TextView>(R.id.zf_shu_fragment)
    // The three TextViews above are looked up once per holder; the other views are reached through
    // the synthetic itemView accessors.
    @SuppressLint("SetTextI18n")
    override fun setData(data: ShuTxlBean.DataBean) {
        super.setData(data)
        // Names longer than three characters are cut to their first three plus "..", so "ABCDE"
        // shows as "商户名称: ABC..".
        if (data.name != null) {
            if (data.name.length <= 3) {
                mName.text = "商户名称: ${data.name}"
            } else {
                mName.text = "商户名称: ${data.name.substring(0, 3)}.."
            }

        } else {
            mName.text = ""
        }
        // The activated flag only chooses between the yjh and wjh icons.
        if (data.isIsActivated) {
            itemView.iv_jh.setBackgroundResource(R.mipmap.yjh)
        } else {
            itemView.iv_jh.setBackgroundResource(R.mipmap.wjh)

        }
        if (data.phone != null) {
            itemView.phones.text = data.phone.toString()
        } else {
            itemView.phones.text = ""
        }
        // The length of the amount's string form, not its numeric value, picks the unit: a string
        // of 11 characters fails the first test and passes the second, so the amount is divided by
        // 10000 and shown with 万.
        if (data.infoTradeAmountAll.toString().length > 13) {//亿为单位
            mJyl.text = "总交易: " + "${ConversionUtils.doubleCalculator(data.infoTradeAmountAll / 100000000.toDouble(),2)}亿"
        } else if (data.infoTradeAmountAll.toString().length > 9) {//万为单位
            mJyl.text = "总交易: " + "${ConversionUtils.doubleCalculator(data.infoTradeAmountAll / 10000.toDouble(),2)}万"
        } else {//元为单位
            mJyl.text = "总交易: " + "${data.infoTradeAmountAll.getNum()}元"
        }
        // An amplitude containing "-" is shown in red, any other non-empty value in dark grey.
        if (!data.amplitude.isNullOrEmpty()) {
            if (data.amplitude.contains("-")) {
                mZf.text = "增幅: ${data.amplitude}"

                mZf.setTextColor(Color.parseColor("#EA1717"))
            } else {
                mZf.text = "增幅: ${data.amplitude}"

                mZf.setTextColor(Color.parseColor("#333333"))
            }
        } else {
            mZf.text = ""
        }

        // The listener is replaced on every bind, so it always captures the item currently shown.
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(context, SHuDetailActivity::class.java)
                intent.putExtra("id", data.id.toString())
                intent.putExtra("phone", data.phone.toString())
                intent.putExtra("name", data.name.toString())
                intent.putExtra("jh", data.isIsActivated)
                intent.putExtra("money", data.infoTradeAmountAll.getNum())
                // The new-task flag lets startActivity work when the holder's context is not an
                // Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }

        })
    }

}
