/*
 * Shows the income of one device type. The title is the "tp" extra followed by 收益, and the "type"
 * extra, or an empty string when absent, is sent as mType with every request. myIncomeDetail fills
 * the total, month and yesterday figures once on start. The monthly history comes from
 * myIncomeHistory ten rows a page: a pull to refresh restarts at page 0 and replaces the rows,
 * while load-more raises page and appends.
 */
package com.fenroren.imchlm.activity.activity

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.MyIncomeAdapter
import com.fenroren.imchlm.activity.bean.MyInComeBean
import com.fenroren.imchlm.activity.bean.ShouYiBean
import com.fenroren.imchlm.utils.getNum
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_shou_yi_xiang_qing.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.FragmentMapper

/**
 * The income of one device type ("tp" its name, "type" its typeApp): the totals and the income month by month.
 */
class ShouYiXiangQingActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    lateinit var adapter: MyIncomeAdapter
    var page = 0
    /**
     * Set once in startAction, before any request reads it.
     */
    var mType = ""

    override fun setLayoutId(): Int = R.layout.activity_shou_yi_xiang_qing

    override fun startAction() {
        showLeftBackButton()
        // If the "tp" extra is missing, the title reads "null收益".
        setTitleCenter(intent.getStringExtra("tp") + "收益")
        mType = intent.getStringExtra("type") ?: ""
        adapter = MyIncomeAdapter(this)
        rv_income.adapter = adapter
        rv_income.layoutManager = LinearLayoutManager(this)
        rv_income.setRefreshListener(this)
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
        FragmentMapper.myIncomeDetail(mType, object : OkGoStringCallBack<ShouYiBean>(this, ShouYiBean::class.java, false) {
            override fun onSuccess2Bean(bean: ShouYiBean) {
                xq_all.text = bean.data.allIncome.getNum()
                xq_month.text = bean.data.monthIncome.getNum()
                xq_yesterday.text = bean.data.yesterdayIncome.getNum()
            }
        })
        // The first page loads through onRefresh, so start and pull-to-refresh share one path.
        onRefresh()
    }

    override fun onRefresh() {
        // Resetting page here means that a load-more after a refresh continues from page 1.
        page = 0
        FragmentMapper.myIncomeHistory(page.toString(), "10", mType, object : OkGoStringCallBack<MyInComeBean>(this, MyInComeBean::class.java, false) {
            override fun onSuccess2Bean(bean: MyInComeBean) {
                // The rows are replaced only when a response arrives, so a failed refresh leaves
                // the old rows in place.
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onLoadMore() {
        // Moves to the next zero-based page, for example from 0 to 1 after the first ten rows, and
        // appends that page's rows.
        page++
        FragmentMapper.myIncomeHistory(page.toString(), "10", mType, object : OkGoStringCallBack<MyInComeBean>(this, MyInComeBean::class.java, false) {
            override fun onSuccess2Bean(bean: MyInComeBean) {
                adapter.addAll(bean.data)
            }
        })
    }
}
