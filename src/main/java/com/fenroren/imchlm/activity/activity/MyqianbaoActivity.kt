/*
 * Wires six entries to their screens and fires two independent requests. moneyV1 supplies the
 * withdrawable balance, formatted by getNum, and the size of the list from myDiscountUnUsed
 * becomes the voucher count. Either result may arrive first, and each fills only its own view, so
 * a failed request leaves just that figure unset.
 */
package com.fenroren.imchlm.activity.activity

import android.content.Intent

import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.DaiBean
import com.fenroren.imchlm.activity.bean.TxBean2
import com.fenroren.imchlm.utils.getNum
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_myqianbao.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * 我的钱包: the balance that can be withdrawn and the unused vouchers, with the way to income, settlement cards,
 * withdraw records, rewards, promotion income and the credit-card page.
 */
class MyqianbaoActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_myqianbao

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("我的钱包")
        // Each entry only starts its activity, with no extras.
        qb_shouyi.setOnClickListener { startActivity(Intent(this, ShouYiActivity::class.java)) }
        qb_jiesuan.setOnClickListener { startActivity(Intent(this, JiesuanActivity::class.java)) }
        qb_jilu.setOnClickListener { startActivity(Intent(this, TiXianJiLuActivity::class.java)) }
        qb_jiangli.setOnClickListener { startActivity(Intent(this, JiangliChaxunActivity::class.java)) }
        qb_tuiguang.setOnClickListener { startActivity(Intent(this, TuiGuangListActivity::class.java)) }
        qb_credit.setOnClickListener { startActivity(Intent(this, CreditCardActivity::class.java)) }
        UserMapper.moneyV1(object : OkGoStringCallBack<TxBean2>(this, TxBean2::class.java, false) {
            override fun onSuccess2Bean(bean: TxBean2) {
                qb_money.text = bean.data.cashable.getNum()
            }
        })
        UserMapper.myDiscountUnUsed(object : OkGoStringCallBack<DaiBean>(this, DaiBean::class.java, false) {
            override fun onSuccess2Bean(bean: DaiBean) {
                // Shows the number of unused vouchers: a list of 3 gives "3张", and an empty list
                // gives "0张".
                qb_dai.text = "${bean.data.size}张"
            }
        })
    }
}
