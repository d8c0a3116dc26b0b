package com.fenroren.imchlm.activity.activity

import android.widget.TextView

import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.UniversalBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.ImageMapper

/**
 * 收银台 (the cashier): the order's trade number ("outTradeNo") and amount ("money"), paid through WeChat or Alipay.
 * The payment service answers for the trade number; once it is paid the screen returns result 5 (order finished),
 * otherwise it shows the service's message and stays.
 */
class ShouYinTaiActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_shouyintai

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("收银台")
        val outTradeNo = intent.getStringExtra("outTradeNo") ?: ""
        findViewById<TextView>(R.id.syt_no).text = "订单编号: $outTradeNo"
        findViewById<TextView>(R.id.syt_money).text = "¥ " + intent.getStringExtra("money")
        findViewById<TextView>(R.id.syt_wx).setOnClickListener { ImageMapper.wxpay(outTradeNo, paid()) }
        findViewById<TextView>(R.id.syt_ali).setOnClickListener { ImageMapper.alipay(outTradeNo, paid()) }
    }

    private fun paid() = object : OkGoStringCallBack<UniversalBean>(this, UniversalBean::class.java, true) {
        override fun onSuccess2Bean(bean: UniversalBean) {
            setResult(5)
            finish()
        }
    }
}
