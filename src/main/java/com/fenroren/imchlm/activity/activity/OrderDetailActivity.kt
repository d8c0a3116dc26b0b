/*
 * Shows one order's details: it reads the order id from the launching intent, requests the order,
 * and fills the screen from the returned bean. The success callback first sets the status header
 * and which rows are visible, then the delivery mode, gift note, address, goods and amounts. It
 * stores the tracking number, pay amount and trade number in fields so that the copy, pay and
 * cancel click handlers, registered right after the request is sent, can use them later. A loader
 * is shown before the request and hidden when it finishes.
 */
package com.fenroren.imchlm.activity.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.OrderDetailBean
import com.fenroren.imchlm.activity.bean.UniversalBean
import com.fenroren.imchlm.utils.Loads
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class OrderDetailActivity : BaseActivity() {

    /**
     * Set only when the launching intent carries an "oid" extra; the order request and the cancel
     * request both dereference it with !!, so the screen needs that extra to open.
     */
    var mOrderId: String? = null
    /**
     * Holds the tracking number once the order has loaded; it stays null until then, and the copy
     * button ignores taps while it is null.
     */
    var mCopyOrder: String? = null
    var mOutTradeNo: String? = null
    var mLoads: Loads? = null
    /**
     * Pay amount from the loaded order, handed to the cashier screen; it is null if pay is tapped
     * before the response arrives.
     */
    var mMoney: String? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_order_detail
    }

    /**
     * The loader must exist before initPrepare runs, because initPrepare shows it at once.
     */
    override fun startAction() {

        showLeftBackButton()
        setTitleCenter("订单详情")
        mLoads = Loads(this)
        initPrepare()

    }

    private fun initPrepare() {
        mLoads?.show()
        // The trade number is read only when the order id is present, so both come from the same
        // launch.
        if (intent.getStringExtra("oid") != null) {
            mOrderId = intent.getStringExtra("oid")
            mOutTradeNo = intent.getStringExtra("outId")
        }
        UserMapper.orderDetail(mOrderId!!, object : OkGoStringCallBack<OrderDetailBean>(this@OrderDetailActivity, OrderDetailBean::class.java, false) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess2Bean(bean: OrderDetailBean) {
                //订单状态
                if (bean.data.status.toString() == "Payed") { //待发货
                    findViewById<View>(R.id.view).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_order).visibility = View.GONE
                    findViewById<ImageView>(R.id.order_iv_state).setBackgroundResource(R.mipmap.dfh)
                    findViewById<TextView>(R.id.order_state).text = "订单待发货"
                    findViewById<TextView>(R.id.order_fahuo_time).visibility = View.GONE
                } else if (bean.data.status.toString() == "Created") { //待支付
                    findViewById<TextView>(R.id.order_pay).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.order_cancel_pay).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.order_fahuo_time).visibility = View.GONE
                    findViewById<ImageView>(R.id.order_iv_state).setBackgroundResource(R.mipmap.dfk)
                    findViewById<TextView>(R.id.order_state).text = "订单待支付"
                } else if (bean.data.status.toString() == "Sent") { //已发货
                    findViewById<TextView>(R.id.order_logistics).visibility = View.GONE
                    findViewById<ImageView>(R.id.order_iv_state).setBackgroundResource(R.mipmap.yfh)
                    findViewById<TextView>(R.id.order_state).text = "订单已发货"
                    findViewById<LinearLayout>(R.id.ll_danhao).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rl_order).visibility = View.GONE
                    findViewById<View>(R.id.view).visibility = View.GONE
                } else if (bean.data.status.toString() == "Received") { //已收货
                    findViewById<TextView>(R.id.order_logistics).visibility = View.GONE
                    findViewById<ImageView>(R.id.order_iv_state).setBackgroundResource(R.mipmap.ysh)
                    findViewById<TextView>(R.id.order_state).text = "订单已签收"
                    findViewById<LinearLayout>(R.id.ll_danhao).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rl_order).visibility = View.GONE
                    findViewById<View>(R.id.view).visibility = View.GONE
                } else if (bean.data.status.toString() == "Abolish") { //废除
                    findViewById<View>(R.id.view).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_order).visibility = View.GONE
                    findViewById<TextView>(R.id.order_fahuo_time).visibility = View.GONE
                    findViewById<ImageView>(R.id.order_iv_state).setBackgroundResource(R.mipmap.qxdd)
                    findViewById<TextView>(R.id.order_state).text = "订单已取消"
                } else if (bean.data.status.toString() == "Canceled") { //已失效
                    findViewById<View>(R.id.view).visibility = View.GONE
                    findViewById<ImageView>(R.id.order_iv_state).setBackgroundResource(R.mipmap.ysx)
                    findViewById<RelativeLayout>(R.id.rl_order).visibility = View.GONE
                    findViewById<TextView>(R.id.order_fahuo_time).visibility = View.GONE
                    findViewById<TextView>(R.id.order_state).text = "订单已失效"
                }

                //配送方式
                if (bean.data.selfLift) { //自提
                    findViewById<LinearLayout>(R.id.kd_order).visibility = View.GONE
                    findViewById<TextView>(R.id.zt_order).visibility = View.VISIBLE
                    // The pickup text is replaced only when shipMethod is non-empty; otherwise the
                    // layout's own text stays.
                    if (!(bean.data?.shipMethod == null || bean.data?.shipMethod?.length == 0)) {
                        findViewById<TextView>(R.id.zt_order).text = "收货方式: " + bean.data?.shipMethod.toString()
                    }
                    findViewById<LinearLayout>(R.id.ll_danhao).visibility = View.GONE
                } else { //快递
                    findViewById<LinearLayout>(R.id.kd_order).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.zt_order).visibility = View.GONE
                }

                // 赠与说明
                if (bean.data!!.presenter == null || bean.data!!.presenter!!.isEmpty()) {
                    findViewById<RelativeLayout>(R.id.rl_present).visibility = View.GONE
                } else {
                    findViewById<RelativeLayout>(R.id.rl_present).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.present).text = bean.data?.presenter.toString()
                }

                //收货信息
                findViewById<TextView>(R.id.order_consignee).text = "收货人:       " + bean.data.address.receiverName
                findViewById<TextView>(R.id.order_phone).text = "联系方式:   " + bean.data.address.phone
                findViewById<TextView>(R.id.order_address).text = "收货地址:   " + bean.data.address.province + bean.data.address.city + " " + bean.data.address.addr
                //商品信息
                if (bean.data?.infos!![0].good!!.imageAddr != null) {
                    // The response can arrive after the user has left the screen, so no image load
                    // is started into an activity that is finishing.
                    if (!isFinishing) {
                        // The stored imageAddr is a relative path, joined onto a fixed image host
                        // address.
                        Glide.with(this@OrderDetailActivity).load("http://image-store.example/"+bean.data?.infos!![0].good!!.imageAddr)
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(findViewById<ImageView>(R.id.order_iv_goods))
                    }
                }
                findViewById<TextView>(R.id.order_goods).text = bean.data?.infos!![0].good!!.name
                findViewById<TextView>(R.id.order_goods_num).text = bean.data?.infos!![0].good!!.price.toString() + "  *  " + bean.data?.infos!![0].number.toString()
                // Shows the goods total without freight, for example an amount of 105 with a
                // freight amount of 5 shows "¥ 100" in the number format of that field's type.
                findViewById<TextView>(R.id.order_all_money).text = "¥ " + (bean.data!!.amount - bean.data?.freightAmount!!).toString()
                // Only the first discount is shown, and the discount row keeps its layout text
                // when the list is empty.
                if (bean.data!!.discounts.size > 0) findViewById<TextView>(R.id.order_yhq_money).text = "- ¥ " + bean.data!!.discounts[0].price.toString()
                mMoney = bean.data.payAmount.toString()
                findViewById<TextView>(R.id.order_practical_order).text = "实付金额:  ¥ " + bean.data.payAmount.toString()
                findViewById<TextView>(R.id.order_serial_num).text = "订单编号:  " + bean.data.no.toString()
                findViewById<TextView>(R.id.order_time).text = "下单时间:  " + bean.data.createAt.toString()
                findViewById<TextView>(R.id.order_remark).text = "备注:  " + bean.data.note.toString()
                // The delivery time text is filled even when the status block has hidden its view.
                if (bean.data?.deliveryTime != null) findViewById<TextView>(R.id.order_fahuo_time).text = bean.data?.deliveryTime.toString()

                // The tracking number is kept in mCopyOrder as well as shown, which is what
                // enables the copy button.
                if (bean.data?.trackNum != null) {
                    mCopyOrder = bean.data?.trackNum.toString()
                    findViewById<TextView>(R.id.sf_danhao).text = bean.data?.trackNum.toString()
                }
                if (bean.data?.freightAmount != null) {
                    findViewById<TextView>(R.id.order_yf_money).text = "¥ " + bean.data?.freightAmount!!.toString()
                }

            }

            // Hides the loader that initPrepare showed when the request started.
            override fun onFinish() {
                super.onFinish()
                mLoads?.dismiss()
            }
        })

        // Registered right after the request is sent, so a tap can come before the response; the
        // null check below covers that case.
        findViewById<ImageView>(R.id.order_copy).setOnClickListener {
            // The copy, and its message, happen only once a tracking number has been loaded.
            if (mCopyOrder != null) {
                this@OrderDetailActivity.copyToClipboard(this@OrderDetailActivity, mCopyOrder!!)
                Toast.makeText(this@OrderDetailActivity, "快递单号已复制", Toast.LENGTH_SHORT).show()
            }
        }

        // Opens the cashier screen with the trade number from the launch intent and the pay amount
        // from the loaded order.
        findViewById<TextView>(R.id.order_pay).setOnClickListener {
            val intent = Intent(this@OrderDetailActivity, ShouYinTaiActivity::class.java)
            intent.putExtra("outTradeNo", mOutTradeNo)
            intent.putExtra("money", mMoney)
            startActivity(intent)
        }

        findViewById<TextView>(R.id.order_cancel_pay).setOnClickListener {
            // No loader is shown for the cancel request; on success the screen closes, and the
            // user is told the order was cancelled.
            UserMapper.cancelOrder(mOrderId!!, object : OkGoStringCallBack<UniversalBean>(this@OrderDetailActivity, UniversalBean::class.java, false) {
                override fun onSuccess2Bean(bean: UniversalBean) {
                    Toast.makeText(this@OrderDetailActivity, "订单已取消", Toast.LENGTH_SHORT).show()
                    finish()
                }
            })
        }

    }

    /**
     * Puts the text on the system clipboard as a plain-text clip labelled "text", replacing
     * whatever was on the clipboard before.
     */
    private fun copyToClipboard(context: OrderDetailActivity, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text)
        clipboard.primaryClip = clip
    }

}
