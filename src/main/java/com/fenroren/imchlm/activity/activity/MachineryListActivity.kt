/*
 * Shows a paged list of machine entries for the "mId" extra, with pull-to-refresh and load-more.
 * startAction builds the adapter first and then calls onRefresh, which resets page to 0 and
 * replaces the list; onLoadMore advances page and appends. Both ask UserMapper.findSNList for
 * pages of 10 entries and pass bean.data.vos to the adapter.
 */
package com.fenroren.imchlm.activity.activity

import android.graphics.Color
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager

import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.MachineryAdapter
import com.fenroren.imchlm.activity.bean.ShuSnListBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * 机具相关列表
 */
class MachineryListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    lateinit var adapter: MachineryAdapter
    /**
     * Zero-based page index sent as text, e.g. two load-mores after a refresh request page "2".
     */
    var page = 0
    /**
     * mId.toString() sends the text "null" when the extra is missing.
     */
    var mId: String? = null


    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("机具列表")
        mId = intent.getStringExtra("mId")
        initAdapter()
        // Called after initAdapter because the callback uses the lateinit adapter.
        onRefresh()
    }

    private fun initAdapter() {
        adapter = MachineryAdapter(this)
        findViewById<EasyRecyclerView>(R.id.rvList).setAdapter(adapter)
        findViewById<EasyRecyclerView>(R.id.rvList).setLayoutManager(LinearLayoutManager(this))
        findViewById<EasyRecyclerView>(R.id.rvList).setRefreshListener(this)

        // Registers this activity as the load-more listener behind the footer at the end of the
        // list.
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)

        val itemDecoration = DividerDecoration(Color.parseColor("#f4f4f4"), 2, 0, 0)
        itemDecoration.setDrawLastItem(true)
        itemDecoration.setDrawHeaderFooter(false)
        findViewById<EasyRecyclerView>(R.id.rvList).addItemDecoration(itemDecoration)
    }

    override fun onRefresh() {
        page = 0
        UserMapper.findSNList(page.toString(), "10", mId.toString(), object : OkGoStringCallBack<ShuSnListBean>(this, ShuSnListBean::class.java,true) {
            override fun onSuccess2Bean(bean: ShuSnListBean) {
                // Clearing before addAll makes a refresh replace the entries instead of appending
                // to them.
                adapter.clear()
                adapter.addAll(bean.data.vos)
            }
        })

    }

    override fun onLoadMore() {
        page++
        UserMapper.findSNList(page.toString(), "10", mId.toString(), object : OkGoStringCallBack<ShuSnListBean>(this, ShuSnListBean::class.java,true) {
            override fun onSuccess2Bean(bean: ShuSnListBean) {
                adapter.addAll(bean.data.vos)
            }
        })
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_machinery_list
    }

}
