/*
 * Shows one bargain order, identified by the "id" intent extra, by making two UserMapper requests
 * and filling the screen from their responses. startAction reads the id, starts both requests and
 * only then creates the list adapter. The record-list callback writes into that adapter, so
 * initAdapter must have run before that response is handled. The order-detail callback fills in
 * the price text, description, image and progress bar, and sets up an action row whose label and
 * click target depend on the order status.
 */
package com.fenroren.imchlm.activity.activity

import android.content.Intent
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.RecordListAdapter
import com.fenroren.imchlm.activity.bean.NowBargain2
import com.fenroren.imchlm.activity.bean.RecordList
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class OrderDetailsActivity : BaseActivity() {
    /**
     * Stays null if the "id" extra is missing. In that case mId.toString() passes the text "null"
     * to both requests.
     */
    var mId: String? = null;
    /**
     * Assigned only in initAdapter and read by the initList callback, so the callback must not run
     * before startAction reaches initAdapter.
     */
    lateinit var adapter: RecordListAdapter

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("砍价订单详情")

        mId=intent.getStringExtra("id")
        initPrePare()
        initList()
        initAdapter()
    }
    /**
     * Sets up a vertical list. Nested scrolling is turned off so the list moves with its scrolling
     * parent instead of scrolling on its own.
     */
    private fun initAdapter() {
        adapter = RecordListAdapter(this)
        findViewById<RecyclerView>(R.id.rv_free_detail2).adapter = adapter
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_free_detail2).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rv_free_detail2).setNestedScrollingEnabled(false);
    }

    private fun initPrePare() {
        UserMapper.recordDetail(mId.toString(), object : OkGoStringCallBack<NowBargain2>(this, NowBargain2::class.java, true) {
            @RequiresApi(Build.VERSION_CODES.O)
            override fun onSuccess2Bean(bean: NowBargain2) {
                //已砍
                findViewById<TextView>(R.id.cut_free_detail2).text = "已砍" + bean.data.hasBargainPrice.toString() + "元,还差" + bean.data.lestPrice.toString()
                //商品描述
                if (bean.data.tgoodVo.description != null && bean.data.tgoodVo.description!!.length != 0) {
                    // Descriptions of up to 35 characters are shown whole. A 50-character
                    // description shows its first 35 characters plus "...", 38 characters in all.
                    if (bean.data.tgoodVo.description.length <= 35) {
                        findViewById<TextView>(R.id.name_bargain_free2).text = bean.data.tgoodVo.description.toString()
                    } else {
                        findViewById<TextView>(R.id.name_bargain_free2).text = bean.data.tgoodVo.description.toString().substring(0, 35) + "..."
                    }
                }
                //商品图
                if (bean.data.tgoodVo.imageAddr != null && bean.data.tgoodVo.imageAddr!!.length != 0) {
                    // The image URL is the fixed host prefix followed by imageAddr, and the image
                    // is loaded only when imageAddr is non-empty.
                    Glide.with(this@OrderDetailsActivity)
                            .load("http://media-storage.example/" + bean.data.tgoodVo.imageAddr)
                            .into(findViewById<ImageView>(R.id.bargrain_free_detail2))
                }
                //进度条
                findViewById<ProgressBar>(R.id.pg_free_detail2).max = bean.data.tgoodVo.price.toInt()
                findViewById<ProgressBar>(R.id.pg_free_detail2).progress = bean.data.hasBargainPrice.toInt()

                // The raw status text is always shown, even when it matches none of the cases
                // below.
                findViewById<TextView>(R.id.status_orderDetail2).text = bean.data.status.toString()
                // Only four status values are handled. For any other value, the action text and
                // the row's click listener keep whatever the layout gave them.
                if (bean.data.status.equals("待发货")) {
                    findViewById<TextView>(R.id.tv_free_detail3).text = "砍价成功,待发货"
                } else if (bean.data.status.equals("超时失败")) {
                    findViewById<TextView>(R.id.tv_free_detail3).text = "超时失败,继续发起砍价"
                    // A timed-out order lets the user start a new bargain by opening MyActivity
                    // with the "a123" extra.
                    findViewById<RelativeLayout>(R.id.rl_free_detail2).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val intent = Intent(context, MyActivity::class.java)
                            intent.putExtra("a123", "a123")
                            startActivity(intent)

                        }
                    })
                } else if (bean.data.status.equals("已发货")) {
                    findViewById<TextView>(R.id.tv_free_detail3).text = "查看物流"
                    // A shipped order opens the logistics screen, passing the same order id and
                    // the goods image address.
                    findViewById<RelativeLayout>(R.id.rl_free_detail2).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val intent = Intent(context, logisticsActivity::class.java)
                            intent.putExtra("id", mId.toString())
                            intent.putExtra("img", bean.data.tgoodVo.imageAddr.toString())
                            startActivity(intent)
                        }
                    })
                } else if (bean.data.status.equals("已收货")) {
                    findViewById<TextView>(R.id.tv_free_detail3).text = "继续发起砍价"
                    // A received order gets the same click action as a timed-out one, with
                    // different text.
                    findViewById<RelativeLayout>(R.id.rl_free_detail2).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val intent = Intent(context, MyActivity::class.java)
                            intent.putExtra("a123", "a123")
                            startActivity(intent)
                        }
                    })
                }

            }
        })
}
/**
 * Loads the bargain records for the same id and appends them all to the adapter.
 */
private fun initList() {
    UserMapper.record(mId.toString(), object : OkGoStringCallBack<RecordList>(this, RecordList::class.java,false) {
        override fun onSuccess2Bean(bean: RecordList) {
            adapter.addAll(bean.data)
        }
    })
}

override fun setLayoutId(): Int {
    return R.layout.activity_order_details
}
}
