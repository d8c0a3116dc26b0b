/*
 * Lists the user's allies with pull-to-refresh and with paging at the list's end, and opens the
 * search screen from the search bar. onRefresh and onLoadMore only change page and then call load,
 * which requests that page from UserMapper.myCompanionsList. The callback reads page when the
 * answer arrives. It replaces the rows on page 0 and appends them on any later page.
 */
package com.fenroren.imchlm.fragment.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.SearchActivity
import com.fenroren.imchlm.activity.bean.TongxunluBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.fragment.adapter.TongXunLuAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

/** The contacts tab: the user's allies, 10 a page (a row opens the ally's card); the search bar opens SearchActivity. */
class TongXunLuFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    lateinit var adapter: TongXunLuAdapter
    /**
     * Page sent to the server: 0 on opening and on every pull, then one more for each load-more.
     */
    var page = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_tong_xun_lu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = TongXunLuAdapter(context!!)
        val list = view.findViewById<EasyRecyclerView>(R.id.rv_txl)
        list.setLayoutManager(LinearLayoutManager(context))
        list.setAdapter(adapter)
        list.setRefreshListener(this)
        // The more and no-more footers come from the adapter; reaching the more footer calls
        // onLoadMore.
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
        view.findViewById<View>(R.id.ll_search_txl).setOnClickListener {
            startActivity(Intent(context, SearchActivity::class.java))
        }
        // Loads page 0 at once, so the list fills when the tab opens.
        onRefresh()
    }

    override fun onRefresh() {
        page = 0
        load()
    }

    override fun onLoadMore() {
        page++
        load()
    }

    private fun load() {
        // Page and size go as strings; the size is always "10".
        UserMapper.myCompanionsList(page.toString(), "10", object : OkGoStringCallBack<TongxunluBean>(context, TongxunluBean::class.java) {
            override fun onSuccess2Bean(bean: TongxunluBean) {
                // page is read when the answer arrives, not when it was asked for; a page-0 answer
                // clears the old rows so a refresh does not keep them.
                if (page == 0) {
                    adapter.clear()
                }
                adapter.addAll(bean.data)
            }
        })
    }
}
