/*
 * Displays one bargaining campaign, chosen by the "id" intent extra, together with its list of
 * help records. startAction reads the id in initParePare before initList uses it to request the
 * records, so that order must hold. The detail callback fills the price text, description, image
 * and progress bar, starts the countdown from the end time, and wires the share button to a dialog
 * that shares a webpage to either Wechat or WechatMoments.
 */
package com.fenroren.imchlm.activity.activity

import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.bumptech.glide.Glide
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.RecordListAdapter
import com.fenroren.imchlm.activity.bean.NowBargain2
import com.fenroren.imchlm.activity.bean.RecordList
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import com.fenroren.imchlm.view.HelpBargainDialog2

import kotlinx.android.synthetic.main.activity_bargain.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

import org.greenrobot.eventbus.EventBus

class BargainActivity : BaseActivity() {
    /**
     * Assigned in initAdapter; the records callback appends into it.
     */
    lateinit var adapter: RecordListAdapter
    /**
     * End time from the detail response, consumed by initTimes.
     */
    var mTimes:String?=null
    var mId:String? = null


    override fun setLayoutId(): Int {
        return R.layout.activity_bargain
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("砍价免费拿")
        initParePare()
        initList()
        initAdapter()
    }

    private fun initAdapter() {
        adapter = RecordListAdapter(this)
        rv_free_detail.adapter=adapter
        val manager = LinearLayoutManager(this)
        rv_free_detail.layoutManager=manager
        rv_free_detail.setNestedScrollingEnabled(false)
    }

    private fun initParePare() {
        // The nullable equals returns false when the extra is absent, so the event is posted only
        // when the extra equals "aa".
        if(intent.getStringExtra("aa").equals("aa")){
            EventBus.getDefault().post("abc")
        }
        mId = intent.getStringExtra("id")
        // If the id extra is absent, toString turns null into the literal text "null", and that
        // text is sent as the id.
        UserMapper.recordDetail(mId.toString(),object :OkGoStringCallBack<NowBargain2>(this,
                NowBargain2::class.java,isShowDialog = true){
            @RequiresApi(26)
            override fun onSuccess2Bean(bean: NowBargain2) {
                cut_free_detail.text = "已砍"+bean.data.hasBargainPrice.toString()+"元,还差"+bean.data.lestPrice.toString()
                if(!bean.data.tgoodVo.description.isNullOrEmpty()){
                    // Descriptions over 35 characters are cut: a 40-character text shows its first
                    // 35 characters followed by "...", 38 characters in all.
                    if(bean.data.tgoodVo.description.length<=35){
                        name_bargain_free.text=bean.data.tgoodVo.description.toString()
                    }else{
                        name_bargain_free.text=bean.data.tgoodVo.description.toString().substring(0,35)+"..."
                    }
                }
                if(!bean.data.tgoodVo.imageAddr.isNullOrEmpty()){
                    Glide.with(this@BargainActivity).load("http://oss-bucket.example/"+bean.data.tgoodVo.imageAddr).into(bargrain_free_detail)
                }
                // The bar's maximum is the goods price and its progress is the amount already
                // bargained, both converted with toInt.
                pg_free_detail.max = bean.data.tgoodVo.price.toInt()
                pg_free_detail.progress = bean.data.hasBargainPrice.toInt()
                mTimes = bean.data.showEndTime
                initTimes()
                rl_kanjia.setOnClickListener {
                    HelpBargainDialog2(context,bean.data.hasBargainPrice.toString(),object :HelpBargainDialog2.MyHelpListener2{
                        override fun ensure(str: String?) {
                            // The dialog hands back a code: "123" shares to Wechat, "456" to
                            // WechatMoments, and any other value shares nothing.
                            if(str == "123"){ //微信
                                val sp = Platform.ShareParams()
                                sp.shareType = Platform.SHARE_WEBPAGE
                                sp.title = "免费拿~这些商品统统免费,砍到0元拿回家"
                                sp.url = bean.data.shareJumpUrl
                                sp.text =bean.data.tgoodVo.description
                                sp.imageUrl ="http://oss-bucket.example/"+ bean.data.tgoodVo.imageAddr
                                val wx = ShareSDK.getPlatform(Wechat.NAME)
                                wx.share(sp)
                            }else if(str== "456"){ //朋友圈
                                val sp = Platform.ShareParams()
                                sp.shareType = Platform.SHARE_WEBPAGE
                                sp.title = "免费拿~这些商品统统免费,砍到0元拿回家"
                                sp.url = bean.data.shareJumpUrl
                                sp.text =bean.data.tgoodVo.description
                                sp.setImageUrl("http://oss-bucket.example/"+ bean.data.tgoodVo.imageAddr)
                                val wx = ShareSDK.getPlatform(WechatMoments.NAME)
                                wx.share(sp)
                            }

                        }

                    }).show()}
            }
        })


    }


    private fun initTimes() {
        // showEndTime must hold at least three colon-separated integers; "02:15:30" sets 2, 15 and
        // 30. A null time throws at the !!, and fewer parts throw on indexing.
        val times = mTimes?.split(":")!!
        RushBuyCountDownTimerView.setTime(times[0].toInt(), times[1].toInt(), times[2].toInt())
        RushBuyCountDownTimerView.start()
    }

    private fun initList() {
        UserMapper.record(mId.toString(),object :OkGoStringCallBack<RecordList>(this,RecordList::class.java,false){
            override fun onSuccess2Bean(bean: RecordList) {
                adapter.addAll(bean.data)
            }
        })
    }
}
