/*
 * Pages through jiangtangList starting at page 0. When the end of the list comes into view, the
 * adapter calls onLoadMore, which raises page by one and appends the next batch. The list is
 * attached with a progress view, so a spinner shows until the first page arrives.
 */
package com.fenroren.imchlm.activity.activity

import android.support.v7.widget.LinearLayoutManager
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.JiangTangAdapter
import com.fenroren.imchlm.activity.bean.JiangTangBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/** The novice guide (新手指引): the lecture hall's lessons, page by page; a lesson opens as a web page. */
class NoobActivity : BaseActivity(), RecyclerArrayAdapter.OnLoadMoreListener {
    /**
     * Zero-based, and never reset, since this screen has no refresh.
     */
    var page = 0
    lateinit var adapter: JiangTangAdapter

    override fun setLayoutId() = R.layout.activity_noob

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("新手指引")
        adapter = JiangTangAdapter(this)
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
        val list = findViewById<EasyRecyclerView>(R.id.noob_list)
        list.setLayoutManager(LinearLayoutManager(this))
        list.setAdapterWithProgress(adapter)
        load()
    }

    override fun onLoadMore() {
        page += 1
        load()
    }

    /** An empty type asks for the lessons of every kind. */
    private fun load() {
        UserMapper.jiangtangList(page.toString(), "", object : OkGoStringCallBack<JiangTangBean>(this, JiangTangBean::class.java) {
            // Rows are only appended, so each page adds to those before it.
            override fun onSuccess2Bean(bean: JiangTangBean) = adapter.addAll(bean.data)
        })
    }
}
