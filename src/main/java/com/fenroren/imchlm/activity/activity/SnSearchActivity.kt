/*
 * Lists the user's devices filtered by the serial number in the search box, page by page. load
 * reads the box on every call and requests the current page. A search action sets page to 0 so the
 * reply replaces the rows, while onLoadMore raises page so the reply is appended. The first load
 * runs at start with the box as it is, empty at first.
 */
package com.fenroren.imchlm.activity.activity

import android.support.v7.widget.LinearLayoutManager
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.SnHuaBean
import com.fenroren.imchlm.activity.holder.SnSearchHolder
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * Picks a device serial number for the merchant registration: the user's devices, narrowed to the typed SN; a row
 * posts its device on EventBus and closes this screen (SnSearchHolder).
 */
class SnSearchActivity : BaseActivity(), RecyclerArrayAdapter.OnLoadMoreListener {
    lateinit var adapter: RecyclerArrayAdapter<SnHuaBean.DataBean>
    /**
     * Shared by search and load-more: when a reply arrives, 0 means it replaces the rows and any
     * higher value means it is added after them.
     */
    var page = 0

    override fun setLayoutId(): Int = R.layout.activity_sn_search

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("选择机具")
        adapter = object : RecyclerArrayAdapter<SnHuaBean.DataBean>(this) {
            override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SnHuaBean.DataBean> = SnSearchHolder(parent)
        }
        val list = findViewById<EasyRecyclerView>(R.id.rv_sn_search)
        list.setLayoutManager(LinearLayoutManager(this))
        list.setAdapter(adapter)
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
        findViewById<EditText>(R.id.et_sn_search).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 0
                load()
            }
            // Returning true only for the search action marks just that action as handled; other
            // editor actions are left to the default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        load()
    }

    override fun onLoadMore() {
        page++
        load()
    }

    private fun load() {
        // Read and trimmed on every load, so a load-more uses the text in the box at that moment,
        // even if it was edited without pressing search.
        val sn = findViewById<EditText>(R.id.et_sn_search).text.toString().trim()
        UserMapper.FindSn(sn, "", "", page.toString(), object : OkGoStringCallBack<SnHuaBean>(this, SnHuaBean::class.java) {
            override fun onSuccess2Bean(bean: SnHuaBean) {
                // page is read when the reply arrives, not when the request was sent, so the
                // choice between replacing and appending follows the counter's current value.
                if (page == 0) {
                    adapter.clear()
                }
                adapter.addAll(bean.data)
            }
        })
    }
}
