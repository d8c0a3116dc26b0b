/*
 * Shows a paged, pull-to-refresh list of promotion detail records, with three user counts above
 * it, fetched through UserMapper. startAction sets the title and calls initPrePare, which creates
 * the adapter, attaches this activity as the refresh and load-more listener, and requests the
 * counts once. onRefresh resets page to 0 and replaces the rows with the first batch, while
 * onLoadMore bumps page and appends the next batch. onResume calls onRefresh, so the list restarts
 * from page 0 whenever the screen comes back.
 */
package com.fenroren.imchlm.activity.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView

import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.TuiGuangUserAdapter
import com.fenroren.imchlm.activity.bean.RegisterUserBean
import com.fenroren.imchlm.activity.bean.TuiGuangUserBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class TuiGuangUserActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    override fun setLayoutId(): Int {
        return R.layout.activity_tui_guang_user
    }

    /**
     * Page last requested: a refresh and then one load-more fetch pages 0 and 1, and a later
     * refresh starts again at 0.
     */
    var page = 0
    lateinit var adapter: TuiGuangUserAdapter

    override fun onRefresh() {
        page = 0
        UserMapper.regiserUserList(page, object : OkGoStringCallBack<TuiGuangUserBean>(this, TuiGuangUserBean::class.java, false) {
            override fun onSuccess2Bean(bean: TuiGuangUserBean) {
                // The list is cleared only once the new page has arrived, so the previous rows
                // stay visible while the request is in flight.
                adapter.clear()
                // Rows come from the nested promotionDetailVOS list of the response data, while
                // the counts come from the separate registerUser request.
                adapter.addAll(bean.data.promotionDetailVOS)
            }
        })
    }

    override fun onLoadMore() {
        page+=1
        UserMapper.regiserUserList(page, object : OkGoStringCallBack<TuiGuangUserBean>(this, TuiGuangUserBean::class.java, false) {
            override fun onSuccess2Bean(bean: TuiGuangUserBean) {
                adapter.addAll(bean.data.promotionDetailVOS)
            }
        })
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("注册用户")
        initPrePare()
    }

    private fun initPrePare() {
        adapter = TuiGuangUserAdapter(this)
        findViewById<EasyRecyclerView>(R.id.rv_registerUser).adapter = adapter
        val manager = LinearLayoutManager(this)
        findViewById<EasyRecyclerView>(R.id.rv_registerUser).layoutManager = manager
        findViewById<EasyRecyclerView>(R.id.rv_registerUser).adapter = adapter
        findViewById<EasyRecyclerView>(R.id.rv_registerUser).setRefreshListener(this)
        adapter.setMore(R.layout.easy_recycle_view_more,this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
        // This is a light grey divider 2 pixels high with no side padding, drawn after the last
        // item but not around a header or footer.
        val dividerDecoration = DividerDecoration(Color.parseColor("#f4f4f4"), 2, 0, 0)
        dividerDecoration.setDrawLastItem(true)
        dividerDecoration.setDrawHeaderFooter(false)
        findViewById<EasyRecyclerView>(R.id.rv_registerUser).addItemDecoration(dividerDecoration)
        UserMapper.registerUser(object : OkGoStringCallBack<RegisterUserBean>(this, RegisterUserBean::class.java, false) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess2Bean(bean: RegisterUserBean) {
                // Each count gets the 人 suffix, so a registNum of 12 is shown as "12人". The
                // annotation above silences the lint warning about building display text this way.
                findViewById<TextView>(R.id.registerUser_num).text = "${bean.data.registNum}人"
                findViewById<TextView>(R.id.realNameUser_num).text = "${bean.data.realNameNum}人"
                findViewById<TextView>(R.id.activityUser_num).text = "${bean.data.activiteNum}人"
            }
        })
    }

    override fun onResume() {
        super.onResume()
        onRefresh()
    }
}
