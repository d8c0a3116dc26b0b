/*
 * Shows shipment tracking for an order. It loads a header image with Glide, posts the
 * `bargainOrderId` to the logistics endpoint through OkGo, and parses the JSON reply. The callback
 * stores the carrier name, state and tracking code, and fills the shared `traces` list in reverse
 * order. It then sends message 0, and `mHandler` writes the text views and calls
 * `notifyDataSetChanged`. `initPrePare` must run before `initData` because the handler uses the
 * lateinit `adapter`.
 */
package com.fenroren.imchlm.activity.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Message
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.Adapter2
import com.fenroren.imchlm.activity.bean.Bean2
import com.fenroren.imchlm.base.BaseApplication
import kotlinx.android.synthetic.main.activity_logistics.*

import npay.npay.yinmengyuan.base.BaseActivity

import org.json.JSONArray
import org.json.JSONObject

class logisticsActivity : BaseActivity() {
    lateinit var adapter: Adapter2
    /**
     * Filled in place by the request callback and handed to `Adapter2`. The adapter is refreshed
     * with `notifyDataSetChanged` rather than given a new list.
     */
    private val traces = ArrayList<Bean2>()
    var mId: String? = null
    var mImg: String? = null
    var mKdName: String? = null
    var mKdOrder: String? = null
    /**
     * Raw "state" value from the reply, mapped to display text in `mHandler`.
     */
    var mKdStatus: String? = null
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("物流详情")
        mId = intent.getStringExtra("id")
        mImg = intent.getStringExtra("img")
        // The image path is appended to a fixed prefix; a missing "img" extra becomes the text
        // "null".
        Glide.with(this).load("http://media.example/" + mImg).into(ivs_kd)
        // Creates the adapter before the request starts, so the handler can notify it.
        initPrePare()
        initData()
    }
    private fun initData() {
        OkGo.post<String>("https://203.0.113.10:21215/api/bargainGood/logistics")
                .tag(this)
                .headers("Is-Yqf-App", "true")
                .headers("Cookie", BaseApplication.getCookie(this))
                .headers("api-version", "1")
                .params("bargainOrderId", mId.toString())
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {

                        val gson = Gson()
                        val json = JSONObject(response?.body().toString())
                        // Only code "200" updates the screen; any other code sends no message and
                        // the views stay unchanged.
                        if (json.getString("code").equals("200")){
                            val jsonObject: JSONObject = json.getJSONObject("data")
                            mKdName = jsonObject.getString("shipperName")
                            mKdStatus = jsonObject.getString("state")
                            mKdOrder = jsonObject.getString("logisticCode")
                            val jsonArray: JSONArray = jsonObject.getJSONArray("traces")

                            // Iterates from the last trace to the first, so traces [t0,t1,t2] are
                            // listed as t2, t1, t0.
                            for (j in jsonArray.length()-1 downTo 0){
                                val trace = jsonArray.getJSONObject(j)
                                // Each trace object is turned back into JSON text and parsed by
                                // Gson into a `Bean2`.
                                val bean: Bean2 = gson.fromJson(trace.toString(), Bean2::class.java)
                                traces.add(bean)

                            }
                            // The view updates are routed through `mHandler` as message 0.
                            mHandler.sendEmptyMessage(0)
                        }


                    }

                })


    }

    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {

                cate_kd.text = "承运来源: "+ mKdName
                order_kd.text = "运单编号: " + mKdOrder
                // "0" and "2" both show 已签收 and "1" shows 运输中. Any other state leaves `status_kd`
                // as it was.
                if (mKdStatus.equals("0")){
                    status_kd.text = "已签收"
                }else if (mKdStatus.equals("1")){
                    status_kd.text = "运输中"
                }else if (mKdStatus.equals("2")){
                    status_kd.text = "已签收"
                }

                // Tells the adapter that `traces` now holds the newly parsed entries.
                adapter.notifyDataSetChanged()
            }

        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initPrePare() {
        adapter = Adapter2(this, traces)
        odd_rv.adapter = adapter
        val layoutManager = LinearLayoutManager(this)
        odd_rv.layoutManager = layoutManager

    }

    override fun setLayoutId(): Int = R.layout.activity_logistics
}
