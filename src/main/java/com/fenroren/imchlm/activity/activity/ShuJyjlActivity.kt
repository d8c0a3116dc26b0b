/*
 * Shows one merchant's trade records for a month as a paged list. startAction puts the month from
 * the extras in the header, wires the adapter with load-more and no-more footers, and requests
 * page 0; each later page comes from onLoadMore. The shared page counter decides what load asks
 * for, and every reply is appended, so rows keep the order in which pages arrive.
 */
package com.fenroren.imchlm.activity.activity

import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView

import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.ShuJyAdapter5
import com.fenroren.imchlm.activity.bean.ShuJyBean5
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/** A merchant's trade records of one month (extras "id": the merchant, "month": "yyyy-MM"), 12 days a page. */
class ShuJyjlActivity : BaseActivity(), RecyclerArrayAdapter.OnLoadMoreListener {
    lateinit var adapter: ShuJyAdapter5
    /**
     * Index of the page last requested: 0 for the first load, then raised by one per load-more and
     * never reset, so the value 2 means the third block of 12 rows.
     */
    var page = 0

    override fun setLayoutId(): Int = R.layout.activity_shu_jyjl

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("交易记录")
        findViewById<TextView>(R.id.tv_month_jyjl).text = intent.getStringExtra("month")
        adapter = ShuJyAdapter5(this)
        val list = findViewById<EasyRecyclerView>(R.id.rv_shu_jyjl)
        list.setLayoutManager(LinearLayoutManager(this))
        list.setAdapter(adapter)
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
        load()
    }

    override fun onLoadMore() {
        page++
        load()
    }

    private fun load() {
        // Arguments are merchant id, month, page index and page size, all as text; each extra goes
        // through toString, so a missing one is sent as the word null instead of failing here.
        UserMapper.ShuJyDay(intent.getStringExtra("id").toString(), intent.getStringExtra("month").toString(), page.toString(), "12",
            object : OkGoStringCallBack<ShuJyBean5>(this, ShuJyBean5::class.java) {
                override fun onSuccess2Bean(bean: ShuJyBean5) {
                    adapter.addAll(bean.data)
                }
            })
    }
}
