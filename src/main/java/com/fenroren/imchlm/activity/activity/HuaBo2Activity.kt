/*
 * Shows a paged list of devices fetched from a device-list endpoint, filtered by a start and end
 * SN that the user types or scans with the camera, and lets the user select rows and transfer
 * their SNs to an account. startAction wires the buttons and calls initPrePare, which binds the
 * RecyclerView to the shared devices list and runs the first loadData. Scrolling to the bottom
 * calls addData, which fetches the next page and appends it. Both network callbacks post codes 0,
 * 1 or 2 to mHandler, which stops the refresh spinner, shows an error or redraws the adapter. The
 * scan buttons set mTypes before asking for permissions, so handlerResult knows which field gets
 * the scanned SN.
 */
package com.fenroren.imchlm.activity.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.Toast

import com.google.gson.Gson
import com.google.zxing.client.android.MNScanManager
import com.google.zxing.client.android.model.MNScanConfig
import com.google.zxing.client.android.other.MNScanCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.HuaBo2Adapter
import com.fenroren.imchlm.activity.bean.SnHuBean2
import com.fenroren.imchlm.base.BaseApplication
import com.fenroren.imchlm.base.BaseBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import com.fenroren.imchlm.view.HuaBoDialog

import kotlinx.android.synthetic.main.activity_hua_bo2.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

import org.json.JSONObject

import java.net.URLEncoder

class HuaBo2Activity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_hua_bo2
    }

    /**
     * Page index sent as the page query parameter. loadData resets it to 0 and addData increments
     * it before requesting, so the first load-more asks for page 1.
     */
    var page = 0
    var adapter: HuaBo2Adapter? = null
    /**
     * Backs the adapter. loadData clears and refills it, addData appends to it, and select-all and
     * transfer both iterate it.
     */
    private val devices = ArrayList<SnHuBean2>()
    private lateinit var url: String

    /**
     * Scratch flag for select-all. It is set to "aa" when any row is unselected and reset to "cc"
     * at the end of each click.
     */
    var mStr = "cc"
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("机具管理")

        initPrePare()



        //扫描起始SN
        this.scan_guanli5.setOnClickListener {
            // mTypes must be set before the scan starts because handlerResult reads it later, when
            // the scan result arrives, to pick the target field.
            mTypes = "bb"
            applyPermissions()
        }
        //扫描结束SN
        this.scan2_guanli6.setOnClickListener {
            mTypes = "cc"
            applyPermissions()
        }

        //条件搜索
        this.search_guanli2.setOnClickListener {
            // Searching restarts at page 0 with the current SN fields and replaces the list.
            loadData()

        }

        //全选
        this.quanxuan2.setOnClickListener {
            // If any row is unselected, every row becomes selected. Only when all rows are already
            // selected, or the list is empty, does the else branch clear them. Example: with 3
            // rows and 2 selected, one click selects all 3 and the next click clears all 3.
            devices.forEach {
                if (!it.isSelect) {
                    mStr = "aa"
                }
            }
            if (mStr == "aa") {
                devices.forEach {
                    it.isSelect = true
                    adapter!!.notifyDataSetChanged()
                }
            } else if (mStr != "aa") {
                devices.forEach {
                    it.isSelect = false
                    adapter!!.notifyDataSetChanged()
                }
            }
            // Reset so the next click judges the selection afresh.
            mStr = "cc"
        }


        //划拨
        this.huabo2.setOnClickListener {
            // Builds a JSON array string by hand from the selected SNs. For example, selected rows
            // "A1" and "B2" give ["A1","B2"].
            var sns = ""
            devices.forEach {
                if (it.isSelect) {
                    if (sns.isEmpty()) {
                        sns = "["
                        sns += "\"" + it.sn + "\""
                    } else {
                        sns += ","
                        sns += "\"" + it.sn + "\""
                    }

                }
            }
            // The closing bracket is always appended, so sns equals exactly "]" only when nothing
            // was selected. That is the empty-selection test below.
            sns += "]"
            if (sns == "]") {
                Toast.makeText(this, "请选择划拨的SN编号", Toast.LENGTH_SHORT).show()
            } else {
                HuaBoDialog(this@HuaBo2Activity, object : HuaBoDialog.HuaBoListener {
                    override fun ensure(brAccount: String, flag: String) {
                        // The dialog's flag picks the boolean passed to distributeMany: "cc" sends
                        // true and "dd" sends false. Any other flag sends no request.
                        if (flag == "cc") {
                            UserMapper.distributeMany(
                                sns,
                                brAccount,
                                true,
                                object : OkGoStringCallBack<BaseBean>(
                                    this@HuaBo2Activity,
                                    BaseBean::class.java,
                                    false
                                ) {
                                    override fun onSuccess2Bean(bean: BaseBean) {
                                        Toast.makeText(
                                            this@HuaBo2Activity,
                                            "划拨成功",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        // On success the activity closes instead of reloading the
                                        // list.
                                        finish()
                                    }
                                })
                        } else if (flag == "dd") {
                            UserMapper.distributeMany(
                                sns,
                                brAccount,
                                false,
                                object : OkGoStringCallBack<BaseBean>(
                                    this@HuaBo2Activity,
                                    BaseBean::class.java,
                                    false
                                ) {
                                    override fun onSuccess2Bean(bean: BaseBean) {
                                        Toast.makeText(
                                            this@HuaBo2Activity,
                                            "划拨成功",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        finish()
                                    }
                                })
                        }
                    }
                }).show()
            }
        }


    }

    /**
     * 扫描权限申请
     */
    private fun applyPermissions() {
        val permissionsList = ArrayList<String>()
        permissionsList.add(Manifest.permission.CAMERA)
        permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Request code 121 ties this request to the branch in doSomeThings.
        getPermissions(121, permissionsList)
    }


    /**
     * Handles the request code given to getPermissions. Only 121 is acted on here, and it launches
     * the scanner.
     */
    override fun doSomeThings(requestCode: Int) {
        super.doSomeThings(requestCode)
        when (requestCode) {
            121 -> scanHB2()
        }

    }

    private fun scanHB2() {
        val scanConfig = MNScanConfig.Builder()
            //是否震动
            .isShowVibrate(false)
            //是否支持声音提示
            .isShowBeep(true)
            //设置提示语
            .setScanHintText("请将条形码或二维码放置框中")
            //设置扫描颜色
            .setScanColor("#FFFF00")
            .builder()
        // The scanner reports back through this callback, which hands the result code and Intent
        // to handlerResult.
        MNScanManager.startScan(this, scanConfig, object : MNScanCallback {
            override fun onActivityResult(resultCode: Int, data: Intent?) {
                handlerResult(resultCode, data)
            }

        })
    }

    var mTypes = "aa"
    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    this@HuaBo2Activity.srf_hb2.isRefreshing = false
                    Toast.makeText(this@HuaBo2Activity, "网络错误", Toast.LENGTH_SHORT).show()
                }
                1 -> {
                    srf_hb2.isRefreshing = false
                }
                2 -> {
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    private fun initPrePare() {
        srf_hb2.setColorSchemeColors(
            resources.getColor(R.color.red),
            resources.getColor(R.color.green),
            resources.getColor(R.color.yellow)
        )
        var manager = LinearLayoutManger2(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        rv_hb2.layoutManager = manager
        rv_hb2.setHasFixedSize(true)
        adapter = HuaBo2Adapter(this, devices)
        rv_hb2.adapter = adapter
        // The spinner is shown before the first load and is cleared only by handler messages 0 or
        // 1.
        srf_hb2.isRefreshing = true
        loadData()
        //刷新的监听
        srf_hb2.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadData()
            }
        })
        //recycleview 滚动的监听
        rv_hb2.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Updated in onScrolled and read in onScrollStateChanged when scrolling stops.
            var lastVisibleItem: Int = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Load-more fires when scrolling stops with the final item visible. For example,
                // with 20 items and last visible index 19, 19 + 1 == 20. The isRefreshing check
                // blocks a second request while one is still pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && lastVisibleItem + 1 == adapter!!.getItemCount()
                ) {
                    if (!srf_hb2.isRefreshing) {
                        srf_hb2.isRefreshing = true
                        addData()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val lastItem = layoutManager.findLastVisibleItemPosition()
                    if (lastItem != RecyclerView.NO_POSITION) {
                        lastVisibleItem = lastItem
                    }
                }
            }
        })
    }

    /**
     * 上拉加载
     */
    private fun addData() {
        page++
        val stSn = URLEncoder.encode(this.etSn_guanli5.text.toString(), "UTF-8")
        val enSn = URLEncoder.encode(this.etSn6_guanli.text.toString(), "UTF-8")
        url =
            "https://203.0.113.10:21215/api/device/list?sn=&startSn=" + stSn + "&endSn=" + enSn + "&size=20&page=" + page.toString()
        OkGo.get<String>(url)
            .tag(this)
            .headers("Is-Yqf-App", "true")
            .headers("Cookie", BaseApplication.getCookie(this))
            .headers("api-version", "1")
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    if (response!!.isSuccessful()) {
                        // Message 1 is sent before parsing, so the spinner clears even when the
                        // body reports a failure code.
                        this@HuaBo2Activity.mHandler.sendEmptyMessage(1)
                        var gson = Gson()
                        val jObject = JSONObject(response.body().toString())

                        val success = jObject.getString("code").equals("200")
                        if (success) {
                            val jDatas = jObject.getJSONArray("data")
                            for (i in 0 until jDatas.length()) {
                                val device =
                                    gson.fromJson(jDatas.getJSONObject(i).toString(), SnHuBean2::class.java)
                                devices.add(device)
                            }
                            // 到底时候 刷新数据
                            if (jDatas.length() > 0) {
                                this@HuaBo2Activity.mHandler.sendEmptyMessage(2)

                            }
                        } else {
                            // Any code other than "200" is reported to the user as a network
                            // error.
                            this@HuaBo2Activity.mHandler.sendEmptyMessage(0)

                        }
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    this@HuaBo2Activity.mHandler.sendEmptyMessage(0)

                }
            })
    }


    /**
     * 数据加载
     */
    private fun loadData() {
        page = 0
        val stSn = URLEncoder.encode(this.etSn_guanli5.text.toString(), "UTF-8")
        val enSn = URLEncoder.encode(this.etSn6_guanli.text.toString(), "UTF-8")
        url =
            "https://203.0.113.10:21215/api/device/list?sn=&startSn=" + stSn + "&endSn=" + enSn + "&size=20&page=" + page.toString()
        OkGo.get<String>(url)
            .tag(this)
            .headers("Is-Yqf-App", "true")
            .headers("Cookie", BaseApplication.getCookie(this))
            .headers("api-version", "1")
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    if (response!!.isSuccessful()) {
                        this@HuaBo2Activity.mHandler.sendEmptyMessage(1)
                        var gson = Gson()
                        // The list is cleared before the code is checked, so a non-"200" reply
                        // leaves it empty. Message 2 is sent in both branches, so the adapter
                        // always redraws either the refilled list or the empty one.
                        devices.clear()
                        val jObject = JSONObject(response.body().toString())
                        val success = jObject.getString("code").equals("200")
                        if (success) {
                            val jDatas = jObject.getJSONArray("data")
                            for (i in 0 until jDatas.length()) {
                                val device =
                                    gson.fromJson(jDatas.getJSONObject(i).toString(), SnHuBean2::class.java)
                                devices.add(device)
                            }
                        } else {
                            this@HuaBo2Activity.mHandler.sendEmptyMessage(0)
                        }
                        this@HuaBo2Activity.mHandler.sendEmptyMessage(2)
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    this@HuaBo2Activity.mHandler.sendEmptyMessage(0)

                }
            })
    }

    //扫描结果处理
    private fun handlerResult(resultCode: Int, data: Intent?) {
        // Result codes handled: 0 is success, 1 is failure and 2 is cancel. Any other code is
        // ignored silently.
        if (data == null) return
        if (resultCode == 0) {
            val result = data.getStringExtra("intent_key_result_success")
            // The scanned SN goes to the start field for "bb" and the end field for "cc". The
            // initial "aa" value matches neither branch, so nothing is written.
            if (mTypes == "bb") {
                this.etSn_guanli5.setText(result)
            } else if (mTypes == "cc") {
                this.etSn6_guanli.setText(result)
            }
        } else if (resultCode == 1) {
            Toast.makeText(this, "扫描失败!", Toast.LENGTH_SHORT).show()
        } else if (resultCode == 2) {
            Toast.makeText(this, "取消扫码!", Toast.LENGTH_SHORT).show()
        }
    }

}
