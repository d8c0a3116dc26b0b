/*
 * Shows the allies whose names match a search typed elsewhere. The fragment stays on the default
 * EventBus from onCreate to onDestroy, so it receives posted strings even while its view is
 * hidden. onSearch keeps only those meant for this tab and strips their prefix. It then asks
 * UserMapper.myCompanionsList2 for matches and replaces the rows with the answer.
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
import com.fenroren.imchlm.activity.adapter.SeachMyAdapter
import com.fenroren.imchlm.activity.bean.MengYouTxlBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.mapper.UserMapper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The allies tab of SearchActivity: searches the allies by name when SearchActivity posts "aa" + the text. */
class SearchMyFragment : Fragment() {
    lateinit var adapter: SeachMyAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, before any view exists, means every String event posted later reaches
        // onSearch while the fragment lives.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_search_my, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SeachMyAdapter(context!!)
        val list = view.findViewById<EasyRecyclerView>(R.id.rv_search_my)
        list.setLayoutManager(LinearLayoutManager(context))
        list.setAdapter(adapter)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearch(text: String) {
        // Every String on the bus arrives here, the merchants tab's "bb" searches included; for
        // "aa王" the query sent is "王".
        if (!text.startsWith("aa")) return
        UserMapper.myCompanionsList2(text.substring(2), object : OkGoStringCallBack<MengYouTxlBean>(context, MengYouTxlBean::class.java, true) {
            override fun onSuccess2Bean(bean: MengYouTxlBean) {
                // Each answer replaces the rows rather than adding to them, so a new search shows
                // only its own matches.
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register in onCreate; without it the bus would keep a reference to this
        // fragment and keep delivering to it.
        EventBus.getDefault().unregister(this)
    }
}
