/*
 * Shows one bargain item's details and its comments, picked by the "id" extra. One request fills
 * the square image, price, description and claim count. Paged comment requests fill the list:
 * onRefresh loads page 0 and replaces the list, and onLoadMore, triggered by the adapter's footer,
 * appends the next page. With no usable id nothing is requested.
 */
package com.fenroren.imchlm.activity.activity

import android.annotation.SuppressLint
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.CommentAdapter
import com.fenroren.imchlm.activity.bean.BargainDetailBean
import com.fenroren.imchlm.activity.bean.CommentBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_commodity_detail.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class CommodityDetailActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener{

    lateinit var adapter: CommentAdapter
    /**
     * Zero-based page index sent with each comment request; onRefresh resets it to 0 and
     * onLoadMore advances it before asking.
     */
    var page=0
    /**
     * Item id taken from the intent; stays null when no id was passed, and then no request is
     * made.
     */
    var mId:String?=null

    override fun setLayoutId(): Int = R.layout.activity_commodity_detail

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("商品详情")
        initPrePare()
        initAdapter()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initAdapter() {
        adapter=CommentAdapter(this)
        rv_details2.adapter=adapter
        val  linearLayoutManager= LinearLayoutManager(this)
        rv_details2.layoutManager=linearLayoutManager
        // Registers this activity as the load-more listener, so reaching the footer calls
        // onLoadMore.
        adapter.setMore(R.layout.easy_recycle_view_more,this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
        rv_details2.setNestedScrollingEnabled(false)

    }

    private fun initPrePare() {
        // A missing or empty id ends setup here, leaving the screen with no detail and an empty
        // list.
        if(intent.getStringExtra("id")==null||intent.getStringExtra("id").length==0){
            return
        }
        mId=intent.getStringExtra("id")
        initPrePare2()
        onRefresh()
    }

    private fun initPrePare2() {
       UserMapper.bargainDetail(mId.toString(),object : OkGoStringCallBack<BargainDetailBean>(this@CommodityDetailActivity,BargainDetailBean::class.java,true){
           @SuppressLint("SetTextI18n")
           override fun onSuccess2Bean(bean: BargainDetailBean) {
               // Waits for the image to be laid out, then sets its height to its measured width,
               // so 720 px wide becomes 720×720; the listener removes itself, so this runs once.
               iv_ComDetail.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                   override fun onGlobalLayout() {
                       iv_ComDetail.viewTreeObserver.removeOnGlobalLayoutListener(this)
                       val width = iv_ComDetail.width // 获取imageview的宽
                       // 高度与宽度相同
                       iv_ComDetail.setLayoutParams(LinearLayout.LayoutParams(width, width))
                   }
               })
               // The picture is requested only when imageAddr is non-empty.
               if (!(bean.data.imageAddr==null||bean.data.imageAddr.length==0)){
                   Glide.with(this@CommodityDetailActivity).load("http://oss.example/" + bean.data.imageInfo).into(iv_ComDetail)
               }
               // A price of 99 shows as 价值99元.
               price_detail.text="价值"+bean.data.price.toString()+"元"
               describe_detail.text=bean.data.description.toString()
               hasNum_detail.text=bean.data.hasGetNum.toString()+"人已免费拿"
           }
       })
    }

    override fun onRefresh() {
        page=0
        // Requests page 0 with a page size of 12 and clears the adapter before adding, so a
        // refresh replaces the list rather than duplicating it.
        UserMapper.bargainComment(mId.toString(),page.toString(),"12",object : OkGoStringCallBack<CommentBean>(this@CommodityDetailActivity,CommentBean::class.java,true){
            override fun onSuccess2Bean(bean: CommentBean) {
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onLoadMore() {
        // Page goes up before the request, so the first load-more after a refresh asks for page 1,
        // and its results are appended.
        page++
        UserMapper.bargainComment(mId.toString(),page.toString(),"12",object : OkGoStringCallBack<CommentBean>(this@CommodityDetailActivity,CommentBean::class.java,true){
            override fun onSuccess2Bean(bean: CommentBean) {
                adapter.addAll(bean.data)
            }
        })
    }
}
