/*
 * Lists orders filtered by type, whose value setType supplies to every load, including the one
 * onResume starts after clearing the adapter. Paging runs through the adapter's more footer, which
 * asks for page + 1, while page records the last index the server answered.
 */
package com.fenroren.imchlm.fragment.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jude.easyrecyclerview.EasyRecyclerView
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.DingDanAdapter
import com.fenroren.imchlm.activity.bean.DingDanBean
import com.fenroren.imchlm.mapper.ShangPingMapper
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

/**
 * One tab of my orders: the user's orders of a status ("" for all), ten a page, reloaded each time the tab comes back
 * into view; an order opens its detail.
 */
class DingDanFragment : Fragment() {

    private var type = ""
    /**
     * Advances only inside the success callback, so after a failed load the next more request asks
     * for the same page again.
     */
    private var page = 0
    lateinit var adapter: DingDanAdapter

    fun setType(type: String) {
        this.type = type
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dingdan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DingDanAdapter(context!!)
        val list = view.findViewById<EasyRecyclerView>(R.id.dingdan_recyclerView)
        list.setLayoutManager(LinearLayoutManager(context))
        list.setAdapter(adapter)
        // When the more footer is reached the next page is requested, and each answer is appended
        // after earlier pages.
        adapter.setMore(R.layout.easy_recycle_view_more) { load(page + 1) }
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
    }

    override fun onResume() {
        super.onResume()
        // Clearing first makes each return to the tab start again from page 0 instead of appending
        // the same orders twice.
        adapter.clear()
        load(0)
    }

    private fun load(page: Int) {
        ShangPingMapper.myOrder(page.toString(), type, object : OkGoStringCallBack<DingDanBean>(context, DingDanBean::class.java) {
            override fun onSuccess2Bean(bean: DingDanBean) {
                this@DingDanFragment.page = page
                adapter.addAll(bean.data)
            }
        })
    }
}
