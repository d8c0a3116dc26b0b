/*
 * Shows the total from the "money" extra, formatted by getNum. It pages through getYj2 for the
 * "id" and "type" extras, ten rows a page. Page 0 loads on start. Each load-more callback from the
 * adapter raises page and appends the next batch, so rows only ever accumulate.
 */
package com.fenroren.imchlm.activity.activity

import android.support.v7.widget.LinearLayoutManager

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.JiaoYiAdapter
import com.fenroren.imchlm.activity.bean.JYMoney2
import com.fenroren.imchlm.utils.getNum
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_jiao_yi_detail.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * 交易详情: the months of one device type's trade ("type") for the user "id", under the total ("money").
 */
class JiaoYiDetailActivity : BaseActivity(), RecyclerArrayAdapter.OnLoadMoreListener {
    lateinit var adapter: JiaoYiAdapter
    /**
     * This is the zero-based page index sent with each request; onLoadMore raises it before
     * requesting.
     */
    var page = 0

    override fun setLayoutId(): Int = R.layout.activity_jiao_yi_detail

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("交易详情")
        // If the extra is missing, 0.0 goes through getNum.
        jy_money.text = intent.getDoubleExtra("money", 0.0).getNum()
        adapter = JiaoYiAdapter(this)
        rv_jiaoyi.adapter = adapter
        rv_jiaoyi.layoutManager = LinearLayoutManager(this)
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
        getList()
    }

    override fun onLoadMore() {
        page++
        getList()
    }

    private fun getList() {
        // Calling toString on a missing extra gives the text "null", and that text is what gets
        // sent.
        UserMapper.getYj2(intent.getStringExtra("id").toString(), intent.getStringExtra("type").toString(), page.toString(), "10",
            object : OkGoStringCallBack<JYMoney2>(this, JYMoney2::class.java, false) {
                override fun onSuccess2Bean(bean: JYMoney2) {
                    adapter.addAll(bean.data)
                }
            })
    }
}
