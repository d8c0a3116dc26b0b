/*
 * Shows the merchants whose names match a search typed elsewhere. The fragment listens on the
 * default EventBus from onCreate to onDestroy and acts only on strings carrying its own prefix.
 * For each such string it makes one UserMapper.findSh request with the name. It then replaces the
 * list's rows with the answer, so only the latest search's results remain.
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
import com.fenroren.imchlm.activity.adapter.SearchShAdapter
import com.fenroren.imchlm.activity.bean.ShuTxlBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.mapper.UserMapper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The merchants tab of SearchActivity: finds the user's merchants by name when SearchActivity posts "bb" + the text;
 * a row opens the merchant's detail (ShanghuHolder).
 */
class SearchShFragment : Fragment() {
    lateinit var adapter: SearchShAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_search_sh, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SearchShAdapter(context!!)
        val list = view.findViewById<EasyRecyclerView>(R.id.rv_search_sh)
        list.setLayoutManager(LinearLayoutManager(context))
        list.setAdapter(adapter)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearch(text: String) {
        // Strings for the allies tab start with "aa" and end here; for "bb张" the name sent is "张".
        if (!text.startsWith("bb")) return
        // One request per search with the fixed arguments 0 and 10 and two empty strings; no
        // further page is fetched, as the list has no load-more listener.
        UserMapper.findSh(0, 10, text.substring(2), "", "", object : OkGoStringCallBack<ShuTxlBean>(context, ShuTxlBean::class.java, true) {
            override fun onSuccess2Bean(bean: ShuTxlBean) {
                // Clearing first keeps an earlier search's merchants out of the new result.
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register in onCreate so the bus stops delivering to a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }
}
