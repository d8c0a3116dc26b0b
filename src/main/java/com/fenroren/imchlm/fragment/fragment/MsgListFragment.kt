package com.fenroren.imchlm.fragment.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenroren.imchlm.R
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

/** A tab of the message centre: a list that shows page 0 on opening and on a pull, and the next page at its end. */
abstract class MsgListFragment<T> : Fragment(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    var page = 0
    lateinit var adapter: RecyclerArrayAdapter<T>

    abstract fun createAdapter(): RecyclerArrayAdapter<T>

    /** Asks the server for this page and hands its items to [show]. */
    abstract fun load(page: Int, show: (List<T>) -> Unit)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_msg_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = createAdapter()
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
        val list = view.findViewById<EasyRecyclerView>(R.id.msg_list)
        list.setLayoutManager(LinearLayoutManager(context))
        list.setAdapterWithProgress(adapter)
        list.setRefreshListener(this)
        onRefresh()
    }

    override fun onRefresh() {
        page = 0
        load(page) { adapter.clear(); adapter.addAll(it) }
    }

    override fun onLoadMore() {
        page += 1
        load(page) { adapter.addAll(it) }
    }
}
