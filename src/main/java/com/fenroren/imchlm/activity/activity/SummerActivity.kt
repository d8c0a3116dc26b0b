/*
 * Shows a paged list of SummerBean items, fetched twelve at a time through UserMapper.getJhdb,
 * with pull-to-refresh and load-more. startAction sets the title and calls initPrePare, which
 * fills two header texts from intent extras, builds the adapter and then runs the first refresh.
 * The page field is shared by refresh and load-more, so each load-more builds on the last
 * successful page.
 */
package com.fenroren.imchlm.activity.activity

import android.graphics.Color
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.SummerAdapter
import com.fenroren.imchlm.activity.bean.SummerBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class SummerActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    lateinit var adapter: SummerAdapter
    /**
     * Index of the last page loaded: refresh loads page 0, and each successful load-more moves it
     * up by one.
     */
    var page: Int = 0
    override fun onRefresh() {
        // The reset happens before the request, so a failed refresh still makes the next load-more
        // ask for page 1.
        page = 0
        UserMapper.getJhdb(page.toString(),"12",object : OkGoStringCallBack<SummerBean>(this@SummerActivity,SummerBean::class.java,true){
            override fun onSuccess2Bean(bean: SummerBean) {
                // Clearing first makes a refresh replace the list rather than append to it.
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })

    }

    override fun onLoadMore() {
        // Asks for the page after the last one loaded; page advances only when it arrives, so a
        // failed request is asked for again.
        UserMapper.getJhdb((page + 1).toString(),"12",object : OkGoStringCallBack<SummerBean>(this@SummerActivity,SummerBean::class.java,true){
            override fun onSuccess2Bean(bean: SummerBean) {
                page++
                adapter.addAll(bean.data)
            }
        })
    }
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("活动奖励")
        initPrePare()
    }

    private fun initPrePare() {
        // An extra that is missing or empty leaves the layout's own text in place.
        if (!intent.getStringExtra("all").isNullOrEmpty()){
            findViewById<TextView>(R.id.summer_regist).setText(intent.getStringExtra("all"))
        }
        if (!intent.getStringExtra("db").isNullOrEmpty()){
            findViewById<TextView>(R.id.summer_db).setText(intent.getStringExtra("db"))
        }
        // initAdapter must run before onRefresh, because the refresh callback uses the lateinit
        // adapter.
        initAdapter()
        onRefresh()
    }

    private fun initAdapter() {
        adapter = SummerAdapter(this)
        findViewById<EasyRecyclerView>(R.id.rv_summer).adapter = adapter
        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<EasyRecyclerView>(R.id.rv_summer).layoutManager = linearLayoutManager
        findViewById<EasyRecyclerView>(R.id.rv_summer).adapter = adapter
        findViewById<EasyRecyclerView>(R.id.rv_summer).setRefreshListener(this)
        // Registers this activity as the load-more listener, with footer layouts for loading more
        // and for no more items.
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)

        //分割线
        val dividerDecoration =DividerDecoration(Color.parseColor("#f4f4f4"),2,0,0)
        dividerDecoration.setDrawLastItem(true)
        dividerDecoration.setDrawHeaderFooter(false)
        findViewById<EasyRecyclerView>(R.id.rv_summer).addItemDecoration(dividerDecoration)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_summer
    }
}
