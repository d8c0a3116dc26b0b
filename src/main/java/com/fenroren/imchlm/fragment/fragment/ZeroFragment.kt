/*
 * Shows the user's ongoing bargain as a header above a paged list of bargain items in a
 * swipe-to-refresh recycler view. When the view is created, and on every String posted to the
 * EventBus, findBargain requests the ongoing bargain. It keeps the first entry's ids, name, image
 * and price in fields, then loads page 0 of the list and builds a new adapter, adding the header
 * only when a bargain was found. Refresh resets the page and replaces the list, while load-more
 * advances the page and appends to it.
 */
package com.fenroren.imchlm.fragment.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.BargainActivity
import com.fenroren.imchlm.activity.activity.CommodityDetailActivity
import com.fenroren.imchlm.activity.adapter.BargainAdapter
import com.fenroren.imchlm.activity.bean.BargainBean
import com.fenroren.imchlm.activity.bean.NowBargain
import com.fenroren.imchlm.base.BaseApplication
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.mapper.UserMapper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ZeroFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Page index sent to bargainList, with 12 items asked for per request. It is set to 0 by
     * onRefresh and raised by one on each load-more.
     */
    var page: Int = 0
    lateinit var adapter: BargainAdapter
    /**
     * These fields are filled by findBargain and read later by the header views. On an empty
     * result only the two ids are set to the marker, so name, image and price keep their earlier
     * values or stay null.
     */
    var mBargainId: String? = null
    var mOrderId: String? = null
    var mName_Good: String? = null
    var mImg_Good: String? = null
    var mNum_Good: String? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.zero_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment stays registered until onDestroy, also while its view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        findBargain()
    }

    private fun findBargain() {
        // The request is filtered by "underway" and the phone stored in BaseApplication. The
        // fragment must be attached, because context!! throws otherwise.
        UserMapper.nowBargainList("underway",BaseApplication.getPhone(context!!),object : OkGoStringCallBack<NowBargain>(context!!, NowBargain::class.java, true) {
            override fun onSuccess2Bean(bean: NowBargain) {
                // Only the first entry is used, and any further entries are ignored.
                if(bean.data.size>0){

                    mBargainId = bean.data[0].tgoodVo.id.toString()
                    mOrderId = bean.data[0].id.toString()
                    mName_Good =bean.data[0].tgoodVo.description
                    mImg_Good = bean.data[0].tgoodVo.imageAddr
                    mNum_Good =bean.data[0].tgoodVo.price.toString()
                }else{
                    // "9991" marks that there is no ongoing bargain
                    mBargainId ="9991"
                    mOrderId ="9991"
                }
                // onRefresh's reply writes to adapter, and initAdapter assigns adapter right after
                // the request is sent. The reply is asynchronous, so adapter is set before it
                // arrives. Without a view (destroyed meanwhile) there is nothing to fill.
                if (view == null) return
                initPrePare()
                initAdapter()
            }

        })
    }

    private fun initAdapter() {
        // A new adapter is made on each successful findBargain, so the list, header and listeners
        // are all rebuilt from the current fields.
        adapter = BargainAdapter(context!!, mBargainId,mOrderId)
        view!!.findViewById<EasyRecyclerView>(R.id.rv_zero).adapter = adapter
        val manager = LinearLayoutManager(context!!)
        view!!.findViewById<EasyRecyclerView>(R.id.rv_zero).setLayoutManager(manager)
        view!!.findViewById<EasyRecyclerView>(R.id.rv_zero).setRefreshListener(this)
        // The "more" footer triggers onLoadMore on this fragment when the list reaches its end.
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
        adapter.removeAllHeader()

        // mName_Good!! below throws if the bargain came back without a description.
        if(mBargainId != "9991") {
            adapter.addHeader(object : RecyclerArrayAdapter.ItemView {

                override fun onCreateView(parent: ViewGroup): View {
                    val view = LayoutInflater.from(context).inflate(R.layout.heads, null)
                    // Names longer than 35 characters are cut. For example, a 40-character name
                    // shows its first 35 characters followed by "...".
                    if (mName_Good!!.length <= 35) {

                        view.findViewById<TextView>(R.id.name_bargain_head).text = mName_Good
                    } else {
                        view.findViewById<TextView>(R.id.name_bargain_head).text = mName_Good!!.substring(0, 35) + "..."
                    }

                    view.findViewById<TextView>(R.id.num_bargain_head).text = mNum_Good




                    // The image path is the fixed host prefix followed by imageAddr.
                    Glide.with(context).load("http://images.example/" + mImg_Good).into(view.findViewById<ImageView>(R.id.iv_bargin_head))


                    // Tapping the bargain area opens BargainActivity with the order id under "id"
                    // and an extra "aa" set to "bb".
                    view.findViewById<RelativeLayout>(R.id.rl_bargains3_head).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {

                            val intent = Intent(context, BargainActivity::class.java)
                            intent.putExtra("id", mOrderId)
                            intent.putExtra("aa", "bb")
                            startActivity(intent)
                        }

                    })
                    // Tapping the goods area opens CommodityDetailActivity with the good's id
                    // rather than the order id.
                    view.findViewById<RelativeLayout>(R.id.rls_head).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {

                            val intent = Intent(context, CommodityDetailActivity::class.java)
                            intent.putExtra("id", mBargainId.toString())
                            startActivity(intent)

                        }
                    })


                    return view
                }

                // All header content is set once in onCreateView, so nothing is rebound here.
                override fun onBindView(headerView: View) {


                }
            })
        }

    }

    private fun initPrePare() {
        onRefresh()
    }
    override fun onRefresh() {
        // The page is reset before the request, so the next load-more asks for page 1.
        page = 0

        UserMapper.bargainList(page.toString(), "12",object:OkGoStringCallBack<BargainBean>(context!!, BargainBean::class.java, true){

            override fun onSuccess2Bean(bean: BargainBean) {
                // Clearing before adding replaces the whole list rather than appending page 0 to
                // it.
                adapter.clear()
                adapter.addAll(bean.data)
            }
        } )

    }

    override fun onLoadMore() {
        // The page is raised before the reply arrives, so a failed request still leaves it
        // advanced.
        page++
        UserMapper.bargainList(page.toString(), "12",object: OkGoStringCallBack<BargainBean>(context!!, BargainBean::class.java, true){

            override fun onSuccess2Bean(bean: BargainBean) {

                // Each reply appends to the list, so pages arriving out of order would be added in
                // arrival order.
                adapter.addAll(bean.data)

            }
        } )
    }
    /**
     * Any String posted on the default EventBus reloads the ongoing bargain and rebuilds the
     * adapter while the fragment has a view. This runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: String) {

        findBargain()

    }
    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in onViewCreated. After it runs, posted Strings no
        // longer reach onGetMessage.
        EventBus.getDefault().unregister(this)
    }
}
