/*
 * Shows a paged list of records fetched from a remote incomeList endpoint, twenty per page, with
 * sticky section headers. initPrepare wires the RecyclerView to the shared records list and starts
 * the first query. Both Tx5Adapter and StickyHeaderAdapter read that list. onRefresh clears the
 * list and loads page 0. A scroll listener calls onLoadMore when the list comes to rest on its
 * last item. Both network callbacks append parsed TxListBean rows to records and post an outcome
 * code to mHandler, which stops the spinner and, on success, redraws the list.
 */
package com.fenroren.imchlm.activity.activity

import android.os.Handler
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.Toast
import com.google.gson.Gson
import com.jude.easyrecyclerview.decoration.StickyHeaderDecoration
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.StickyHeaderAdapter
import com.fenroren.imchlm.activity.adapter.Tx5Adapter
import com.fenroren.imchlm.activity.bean.TxListBean
import com.fenroren.imchlm.base.BaseApplication
import kotlinx.android.synthetic.main.activity_tixianmingxiz.*
import npay.npay.yinmengyuan.base.BaseActivity
import org.json.JSONObject
import org.json.JSONTokener

class TixianmingxizActivity : BaseActivity() {

    /**
     * Index of the last page loaded. onRefresh resets it to 0, and each load-more reply with code
     * 200 raises it by one, so the next request asks for page + 1.
     */
    var page: Int = 0
    var adapter: Tx5Adapter? = null
    /**
     * Single backing list shared by both adapters. It is cleared and appended to in place so both
     * keep seeing the same data, and the adapter must be notified after each change.
     */
    private val records = ArrayList<TxListBean>()

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("明细")
        initPrepare()
    }

    //初始化
    private fun initPrepare() {
        val linearLayoutManager = LinearLayoutManager(this)
        txmx_recyclerView.setLayoutManager(linearLayoutManager)
        adapter = Tx5Adapter(this, records)
        txmx_recyclerView.setAdapter(adapter)
        //分段标题
        val itemDecoration = StickyHeaderDecoration(StickyHeaderAdapter(records, this))
        itemDecoration.setIncludeHeader(false)
        txmx_recyclerView.addItemDecoration(itemDecoration)

        //查询
        srf_hb3.isRefreshing = true
        // The spinner is turned on before the first query and the swipe gesture is then disabled.
        // From then on isRefreshing works as a busy flag for the queries this screen starts
        // itself.
        onRefresh()
        srf_hb3.isEnabled = false
        txmx_recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Latest last-visible position seen in onScrolled, kept across callbacks because
            // onScrollStateChanged gets no position of its own.
            var lastVisibleItem: Int = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Loads more only when scrolling has stopped on the final adapter item. For
                // example, with 20 items, lastVisibleItem 19 gives 19 + 1 == 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter!!.itemCount) {
                    // Here load your data...
                    if (!srf_hb3.isRefreshing()) {
                        // Setting the flag before the request makes the isRefreshing check above
                        // skip further triggers until mHandler clears it.
                        srf_hb3.isRefreshing = true
                        onLoadMore()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    var lastItem = layoutManager.findLastVisibleItemPosition()
                    // NO_POSITION comes back when nothing is laid out, and keeping the previous
                    // value avoids comparing -1 against the item count.
                    if (lastItem != RecyclerView.NO_POSITION) {
                        lastVisibleItem = lastItem
                    }
                }
            }
        })
    }

    /**
     * Receives the outcome codes sent by the network callbacks. Every branch clears the spinner,
     * which also lets load-more fire again, but only code 0 refreshes the adapter from records.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when (msg!!.what) {
                0 //加载完成
                -> {
                    srf_hb3.isRefreshing = false
                    adapter!!.notifyDataSetChanged()
                }
                1 //网络错误
                -> {
                    srf_hb3.isRefreshing = false
                    Toast.makeText(this@TixianmingxizActivity, "网络错误", Toast.LENGTH_SHORT).show()
                }
                2
                -> {
                    srf_hb3.isRefreshing = false
                }
            }
        }
    }

    //MARK: 下拉刷新，查询
    fun onRefresh() {
        // Resetting page and clearing records before the request makes the reply replace the whole
        // list rather than add to it.
        page = 0
        records.clear()
        OkGo.get<String>("https://203.0.113.1:21215/api/ysb/incomeList")
                .tag(this)
                .headers("Is-Yqf-App", "true")
                .headers("Cookie", BaseApplication.getCookie(this))
                .headers("api-version", "1")
                .params("page", page)
                .params("size", 20)
                .params("month", "")
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        if (response!!.isSuccessful) {
                            val gson = Gson()
                            val jsObjectTrans = JSONObject(response.body().toString())
                            val code = jsObjectTrans.getString("code")
                            // The code is compared as a string, and any value other than 200 is
                            // reported as message 1, the same as a transport error.
                            if (code == "200") {
                                // The data field is parsed again to learn its type. A JSON object
                                // is taken as no rows and only triggers a redraw, while an array
                                // is mapped item by item into TxListBean with Gson.
                                val value = JSONTokener(jsObjectTrans.get("data").toString()).nextValue()
                                if (value is JSONObject) {
                                    mHandler.sendEmptyMessage(0)
                                } else {
                                    val jsArrayTrans = jsObjectTrans.getJSONArray("data")
                                    val count = jsArrayTrans.length()
                                    for (n in 0 until count) {
                                        val item = jsArrayTrans.getJSONObject(n)
                                        val record = gson.fromJson(item.toString(), TxListBean::class.java)
                                        records.add(record)
                                    }
                                    mHandler.sendEmptyMessage(0)
                                }
                            } else {
                                mHandler.sendEmptyMessage(1)
                            }
                        }
                    }

                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        mHandler.sendEmptyMessage(1)
                    }
                })
    }

    //MARK: 上拉刷新，加载
    fun onLoadMore() {
        // Sends the same request as onRefresh but for page + 1 and without clearing records, so
        // new rows are appended below the ones already shown.
        OkGo.get<String>("https://203.0.113.1:21215/api/ysb/incomeList")
                .tag(this)
                .headers("Is-Yqf-App", "true")
                .headers("Cookie", BaseApplication.getCookie(this))
                .headers("api-version", "1")
                .params("page", page + 1)
                .params("size", 20)
                .params("month", "")
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        if (response!!.isSuccessful) {
                            val gson = Gson()
                            val jsObjectTrans = JSONObject(response.body().toString())
                            val code = jsObjectTrans.getString("code")
                            if (code == "200") {
                                // page advances on any code 200 reply, even when data holds no
                                // rows. A reply with another code leaves it unchanged, so the next
                                // load-more asks for the same page again.
                                page++//页数累计
                                val value = JSONTokener(jsObjectTrans.get("data").toString()).nextValue()
                                if (value is JSONObject) {
                                    mHandler.sendEmptyMessage(0)
                                } else {
                                    val jsArrayTrans = jsObjectTrans.getJSONArray("data")
                                    val count = jsArrayTrans.length()
                                    for (n in 0 until count) {
                                        val item = jsArrayTrans.getJSONObject(n)
                                        val record = gson.fromJson(item.toString(), TxListBean::class.java)
                                        records.add(record)
                                    }
                                    mHandler.sendEmptyMessage(0)
                                }
                            } else {
                                mHandler.sendEmptyMessage(1)
                            }
                        }
                    }

                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        mHandler.sendEmptyMessage(1)
                    }
                })
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_tixianmingxiz
    }
}
