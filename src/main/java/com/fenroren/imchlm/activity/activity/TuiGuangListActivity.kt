/*
 * Shows a paged, pull-to-refresh list of earnings records, with two earnings totals above it, all
 * fetched through UserMapper. startAction sets the title and calls initPrePare, which builds the
 * adapter, wires this activity as the refresh and load-more listener, and requests the totals
 * once. onRefresh resets page to 0 and replaces the list, while onLoadMore advances page and
 * appends the next batch. The page field is the only state the two paging paths share.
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
import com.fenroren.imchlm.activity.adapter.TuiGuangAdapter
import com.fenroren.imchlm.activity.bean.RealityEarnBean
import com.fenroren.imchlm.activity.bean.TuiGuangBean2
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class TuiGuangListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    override fun setLayoutId(): Int {
        return R.layout.activity_tui_guang_list
    }

    /**
     * Index of the last page requested: onRefresh resets it to 0 and each onLoadMore adds one
     * before its request, so a refresh followed by two load-mores asks for pages 0, 1 and 2.
     */
    var page = 0
    /**
     * Being lateinit, this must be assigned in initPrePare before onRefresh or onLoadMore use it,
     * or Kotlin throws on access.
     */
    lateinit var adapter: TuiGuangAdapter

    override fun onRefresh() {
        page = 0
        UserMapper.RealityEarnList(page, object : OkGoStringCallBack<TuiGuangBean2>(this, TuiGuangBean2::class.java, false) {
            override fun onSuccess2Bean(bean: TuiGuangBean2) {
                // Clearing inside the success callback rather than before the request keeps the
                // old rows on screen until the new first page arrives.
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onLoadMore() {
        page+=1
        UserMapper.RealityEarnList(page, object : OkGoStringCallBack<TuiGuangBean2>(this, TuiGuangBean2::class.java, false) {
            override fun onSuccess2Bean(bean: TuiGuangBean2) {
                adapter.addAll(bean.data)
            }
        })
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("实际收益")
        initPrePare()
    }

    private fun initPrePare() {
        adapter = TuiGuangAdapter(this)
        findViewById<EasyRecyclerView>(R.id.rv_earnings).adapter = adapter
        val manager = LinearLayoutManager(this)
        findViewById<EasyRecyclerView>(R.id.rv_earnings).layoutManager = manager
        findViewById<EasyRecyclerView>(R.id.rv_earnings).setRefreshListener(this)
        adapter.setMore(R.layout.easy_recycle_view_more2,this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
        val dividerDecoration = DividerDecoration(Color.parseColor("#f4f4f4"), 2, 0, 0)
        dividerDecoration.setDrawLastItem(true)
        dividerDecoration.setDrawHeaderFooter(false)
        findViewById<EasyRecyclerView>(R.id.rv_earnings).addItemDecoration(dividerDecoration)
        UserMapper.jihuoEarn(object : OkGoStringCallBack<RealityEarnBean>(this, RealityEarnBean::class.java, false) {
            override fun onSuccess2Bean(bean: RealityEarnBean) {
                findViewById<TextView>(R.id.renz_earnings).text = bean.data.registIncome.toString()
                findViewById<TextView>(R.id.jihuo_earnings).text = bean.data.activiteIncome.toString()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Because of this call, the list is reloaded from page 0 each time the screen returns to
        // the foreground, not only on pull-to-refresh.
        onRefresh()
    }
}
