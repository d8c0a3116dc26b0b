/*
 * Shows a three-column grid of share items, fetched twelve at a time through
 * UserMapper.getShareList. onViewCreated sets up the adapter and then calls onRefresh, because
 * every success callback writes into that adapter. A pull-to-refresh resets page to 0 and replaces
 * the adapter's contents. Reaching the load-more footer increments page and appends the next
 * batch. The type field goes unchanged into every request.
 */
package com.fenroren.imchlm.fragment.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.R
import com.fenroren.imchlm.fragment.fragment.adapter.ShareAdapter
import com.fenroren.imchlm.fragment.fragment.bean.ShareDataList
import com.fenroren.imchlm.utils.CommonItemDecoration
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.share_layout.*

import npay.npay.yinmengyuan.mapper.UserMapper

class ShareFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    lateinit var adapter: ShareAdapter
    var type: String = ""
    /**
     * Page index sent with each request. onRefresh restarts it at 0 and onLoadMore increments it
     * first, so the first load-more after a refresh asks for page 1.
     */
    var page: Int = 1
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater!!.inflate(R.layout.share_layout, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before onRefresh, whose callback uses the lateinit adapter.
        initAdapter()
        onRefresh()
    }

    private fun initAdapter() {
        val manager = GridLayoutManager(context, 3)
        rv_share.layoutManager = manager
        adapter = ShareAdapter(context!!)
        rv_share.adapter = adapter
        // A pull gesture on the list calls back into onRefresh.
        rv_share.setRefreshListener(this)
        rv_share.addItemDecoration(CommonItemDecoration(3, 30, true))
        // Registers the footer shown while more items load; reaching it calls onLoadMore.
        adapter.setMore(R.layout.easy_recycle_view_more, this)
    }

    override fun onRefresh() {
        page = 0
        UserMapper.getShareList(page.toString(), "12", type, object : OkGoStringCallBack<ShareDataList>(context!!, ShareDataList::class.java, true) {
            override fun onSuccess2Bean(bean: ShareDataList) {
                // Clearing before adding makes a refresh replace the list instead of extending it.
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onLoadMore() {
        // Incremented before the request, so page 0 after a refresh becomes 1.
        page++
        UserMapper.getShareList(page.toString(), "12", type, object : OkGoStringCallBack<ShareDataList>(context!!, ShareDataList::class.java, true) {
            override fun onSuccess2Bean(bean: ShareDataList) {
                adapter.addAll(bean.data)
            }
        })
    }
}
