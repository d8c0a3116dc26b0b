/*
 * Shows the user's totals for a day or a month, and a paged list behind one chosen total. Two
 * fields drive every request: type, set by the two period buttons, and flag, set by tapping one of
 * the five total views. Changing type runs getAll, which refreshes the six totals and rebuilds the
 * list through showList; changing flag only rebuilds the list. showList makes a fresh
 * TreasureAdapter for flag and restarts at page 0. getList then parses each page with the bean
 * class for flag and appends it.
 */
package com.fenroren.imchlm.fragment.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.TuiGuangUserActivity
import com.fenroren.imchlm.activity.activity.ZhongDuanNumActivity
import com.fenroren.imchlm.fragment.fragment.adapter.TreasureAdapter
import com.fenroren.imchlm.fragment.fragment.bean.AllBean
import com.fenroren.imchlm.fragment.fragment.bean.MyfrBean
import com.fenroren.imchlm.fragment.fragment.bean.MyjhBean
import com.fenroren.imchlm.fragment.fragment.bean.ZyfrBean
import com.fenroren.imchlm.fragment.fragment.bean.ZyfxBean
import com.fenroren.imchlm.fragment.fragment.bean.ZyjhBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.fragment_treasure.*

import npay.npay.yinmengyuan.mapper.FragmentMapper

/**
 * The performance tab: the day's or the month's totals (profit shares, activations, activation cash-back) over all
 * device types, and the rows behind the chosen total; below, the promoted users and the device counts.
 */
class TreasureFragment : Fragment(), RecyclerArrayAdapter.OnLoadMoreListener {
    /**
     * Period sent with both the totals and the list requests; only "day" and "month" are set here.
     */
    var type = "day"
    /**
     * Key of the shown list; it picks the bean class in getList and the row holder in
     * TreasureAdapter, so both must use the same keys.
     */
    var flag = "directFR"
    /**
     * Page of the current list; showList sets it back to 0 and onLoadMore raises it by one.
     */
    var page = 0
    lateinit var adapter: TreasureAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_treasure, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A period change refreshes the totals and then restarts the list under the same flag.
        tr_day.setOnClickListener { type = "day"; getAll() }
        tr_month.setOnClickListener { type = "month"; getAll() }
        // Each total view also picks its list, with its key as flag; this reloads only the list,
        // not the totals.
        mapOf(tr_directFR to "directFR", tr_expandFR to "expandFR", tr_activateCash to "activateCash",
            tr_directActivate to "directActivate", tr_expandActivate to "expandActivate").forEach { (v, f) ->
            v.setOnClickListener { flag = f; showList() }
        }
        tr_user.setOnClickListener { startActivity(Intent(context, TuiGuangUserActivity::class.java)) }
        tr_device.setOnClickListener { startActivity(Intent(context, ZhongDuanNumActivity::class.java).putExtra("id", "")) }
        rv_treasure.layoutManager = LinearLayoutManager(context)
        getAll()
    }

    private fun getAll() {
        // The totals answer arrives on its own; showList below does not wait for it, so both
        // requests run at once.
        FragmentMapper.myDayMonthAll(type, "", object : OkGoStringCallBack<AllBean>(context, AllBean::class.java, false) {
            override fun onSuccess2Bean(bean: AllBean) {
                // The texts are set straight from the answer's strings, with no formatting.
                tr_all.text = bean.data.all
                tr_directFR.text = bean.data.directFR
                tr_expandFR.text = bean.data.expandFR
                tr_activateCash.text = bean.data.activateCash
                tr_directActivate.text = bean.data.directActivate
                tr_expandActivate.text = bean.data.expandActivate
            }
        })
        showList()
    }

    private fun showList() {
        // A new adapter for each switch, because the holder type is fixed by flag when the adapter
        // is built; the old adapter would bind rows of another bean.
        adapter = TreasureAdapter(context!!, flag)
        rv_treasure.adapter = adapter
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
        // Restarts paging at the first page of the new list.
        page = 0
        getList()
    }

    override fun onLoadMore() {
        page++
        getList()
    }

    private fun getList() {
        // The adapter is captured now, so a page that arrives after a list switch is added to the
        // adapter it was asked for, not to the new one.
        val list = adapter
        val pageText = page.toString()
        // Each key's answer has its own bean class; the else branch serves "expandActivate" and
        // any other value. For flag "activateCash", type "month" and page 2, the request sends
        // "2", "month" and "activateCash" and parses a ZyfxBean.
        when (flag) {
            "directFR" -> FragmentMapper.myDayMonthAllList(pageText, type, flag, "", object : OkGoStringCallBack<ZyfrBean>(context, ZyfrBean::class.java) {
                override fun onSuccess2Bean(bean: ZyfrBean) = list.addAll(bean.data)
            })
            "expandFR" -> FragmentMapper.myDayMonthAllList(pageText, type, flag, "", object : OkGoStringCallBack<MyfrBean>(context, MyfrBean::class.java) {
                override fun onSuccess2Bean(bean: MyfrBean) = list.addAll(bean.data)
            })
            "activateCash" -> FragmentMapper.myDayMonthAllList(pageText, type, flag, "", object : OkGoStringCallBack<ZyfxBean>(context, ZyfxBean::class.java) {
                override fun onSuccess2Bean(bean: ZyfxBean) = list.addAll(bean.data)
            })
            "directActivate" -> FragmentMapper.myDayMonthAllList(pageText, type, flag, "", object : OkGoStringCallBack<ZyjhBean>(context, ZyjhBean::class.java) {
                override fun onSuccess2Bean(bean: ZyjhBean) = list.addAll(bean.data)
            })
            else -> FragmentMapper.myDayMonthAllList(pageText, type, flag, "", object : OkGoStringCallBack<MyjhBean>(context, MyjhBean::class.java) {
                override fun onSuccess2Bean(bean: MyjhBean) = list.addAll(bean.data)
            })
        }
    }
}
