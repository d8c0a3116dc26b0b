/*
 * Lists activities fetched by UserMapper.huodong in pages of size items, using HotHuoDongAdapter
 * in hot_recyclerView with pull-to-refresh and load-more. All three requests share page: onRefresh
 * resets it and replaces the list, and onLoadMore advances it and appends. The right title text
 * opens HistoryEventActivity.
 */
package com.fenroren.imchlm.activity.activity

import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.HuoDongBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_hotactivity.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.adapter.HotHuoDongAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

class HotactivityActivity :BaseActivity(),SwipeRefreshLayout.OnRefreshListener,RecyclerArrayAdapter.OnLoadMoreListener{
    override fun startAction() {
        showLeftBackButton()
        // getHuodong starts before initView assigns adapter, and its callback uses adapter, so it
        // relies on the response arriving after initView returns.
        getHuodong()
        setTitleCenter("精彩活动")
        setRightText("历史活动")
        findViewById<TextView>(R.id.right_text).setOnClickListener { startActivity(Intent(this, HistoryEventActivity::class.java)) }
        initView()
    }
    override fun setLayoutId(): Int {
        return R.layout.activity_hotactivity
    }
    lateinit var adapter: HotHuoDongAdapter
    private fun initView(){
        adapter= HotHuoDongAdapter(this)
        hot_recyclerView.adapter=adapter
        val manager = LinearLayoutManager(this)
        hot_recyclerView.layoutManager=manager
        // This registers the activity as the load-more listener, so reaching the list end calls
        // onLoadMore.
        adapter.setMore(R.layout.easy_recycle_view_more,this)
        hot_recyclerView.setAdapterWithProgress(adapter)
        hot_recyclerView.setRefreshListener(this)
        hot_recyclerView.setRefreshingColorResources(R.color.color4)
    }
    /**
     * The page index is zero-based: after a refresh and two load-mores, the request asks for page
     * 2 with size 5.
     */
    var page=0
    var size=5
    private fun getHuodong(){
        UserMapper.huodong(page.toString(),size.toString(),object :OkGoStringCallBack<HuoDongBean>(this,HuoDongBean::class.java,false){
            override fun onSuccess2Bean(bean: HuoDongBean) {
                // Clearing first makes the first page replace the rows already shown instead of
                // adding to them.
                adapter.clear()
                adapter.addAll(bean.data.content)
            }
        })
    }
    override fun onRefresh() {
        page=0
        UserMapper.huodong(page.toString(),size.toString(),object :OkGoStringCallBack<HuoDongBean>(this,HuoDongBean::class.java,false){
            override fun onSuccess2Bean(bean: HuoDongBean) {
                adapter.clear()
                adapter.addAll(bean.data.content)
            }
        })
    }

    override fun onLoadMore() {
        page+=1
        UserMapper.huodong(page.toString(),size.toString(),object :OkGoStringCallBack<HuoDongBean>(this,HuoDongBean::class.java,false){
            override fun onSuccess2Bean(bean: HuoDongBean) {
                // There is no clear here, so each further page is appended after the rows already
                // shown.
                adapter.addAll(bean.data.content)
            }
        })
    }
}
