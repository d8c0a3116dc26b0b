/*
 * Shows one bargain order and its help records: the order id comes from the "id" extra, or else
 * from the launching link's bargainOrderId query. The id and a stored cookie are checked before
 * the order detail loads. A successful real-name call fills in the text, image, progress bar and
 * countdown, and wires up the help button. Without a long enough cookie, or when that call fails,
 * the user is sent to LoginActivity with the id and this screen closes. The record list is
 * requested separately by the same id and appended to the adapter when it arrives.
 */
package com.fenroren.imchlm.activity.activity

import android.content.Intent
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.lzy.okgo.model.Response
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.RecordListAdapter
import com.fenroren.imchlm.activity.bean.HelpBargainBean
import com.fenroren.imchlm.activity.bean.NowBargain2
import com.fenroren.imchlm.activity.bean.RealNameBean
import com.fenroren.imchlm.activity.bean.RecordList
import com.fenroren.imchlm.base.BaseApplication
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import com.fenroren.imchlm.view.HelpBeagrainDialog
import com.fenroren.imchlm.view.SnapUpCountDownTimerView

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class SchemeMainActivity : BaseActivity() {

    /**
     * Built in initAdapter; the record callback from initList appends to it once the response
     * arrives.
     */
    lateinit var adapter: RecordListAdapter

    var mId: String? = null

    /**
     * End-time text from the detail response, read by initTimes as three colon-separated integers.
     */
    var mTimes: String? = null

    /**
     * initPrePare2 must run first because initList sends mId with its request.
     */
    override fun startAction() {
        setTitleCenter("砍价免费拿")
        initPrePare2()
        initList()
        initAdapter()

    }

    private fun initPrePare2() {
        // A non-empty "id" extra takes priority; an empty or missing one falls back to the
        // intent's data URI.
        if (intent.getStringExtra("id") != null && intent.getStringExtra("id").isNotEmpty()) {
            mId = intent.getStringExtra("id")
        } else {
            mId = intent.data.getQueryParameter("bargainOrderId")
        }
        // Cookie length above 5 counts as a login, so an empty or short cookie goes straight to
        // LoginActivity with the id.
        if (BaseApplication.getCookie(this).length > 5) {
            // This realName call acts as the gate: success loads the detail, while an error
            // forwards to login carrying mId and finishes this screen.
            UserMapper.realName(object : OkGoStringCallBack<RealNameBean>(this, RealNameBean::class.java, false) {
                override fun onSuccess2Bean(bean: RealNameBean) {
                    initParePare()
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    startActivity(Intent(context, LoginActivity::class.java).apply { putExtra("id", mId.toString()) })
                    finish()
                }
            })
        } else {
            startActivity(Intent(this, LoginActivity::class.java).apply { putExtra("id", mId.toString()) })
            finish()
        }

    }

    private fun initAdapter() {
        adapter = RecordListAdapter(this)
        findViewById<RecyclerView>(R.id.rv_free_detail5).adapter = adapter
        val manager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_free_detail5).layoutManager = manager
        findViewById<RecyclerView>(R.id.rv_free_detail5).isNestedScrollingEnabled = false
    }

    /**
     * Requests the order detail by mId and binds every detail view from the response.
     */
    private fun initParePare() {
        UserMapper.recordDetail(mId.toString(), object : OkGoStringCallBack<NowBargain2>(this, NowBargain2::class.java, false) {
            @RequiresApi(Build.VERSION_CODES.O)
            override fun onSuccess2Bean(bean: NowBargain2) {
                findViewById<TextView>(R.id.cut_free_detail5).text = "已砍${bean.data.hasBargainPrice.toString()}元,还差${bean.data.lestPrice.toString()}"
                // An empty or null description leaves the name view untouched. Longer than 35
                // characters keeps only the first 35 plus "...", so a 50-character text shows 35
                // characters and the ellipsis.
                if (bean.data.tgoodVo.description == null || !bean.data.tgoodVo.description.isNotEmpty()) {

                } else {
                    if (bean.data.tgoodVo.description.length > 35) {
                        findViewById<TextView>(R.id.name_bargain_free5).text = "${bean.data.tgoodVo.description.toString().substring(0, 35)}..."
                    } else {
                        findViewById<TextView>(R.id.name_bargain_free5).text = "${bean.data.tgoodVo.description.toString()}"
                    }
                }
                if (bean.data.tgoodVo.imageAddr == null || bean.data.tgoodVo.imageAddr.isEmpty()) {
                } else {
                    // Only a non-empty image path is loaded, appended to the fixed media host.
                    Glide.with(this@SchemeMainActivity).load("http://media-bucket.example/${bean.data.tgoodVo.imageAddr}").into(findViewById<ImageView>(R.id.bargrain_free_detail5))
                }
                // The bar's maximum is the goods price and its progress is the bargained amount.
                // For example, a price of 100 with 30 already bargained fills 30 of 100.
                findViewById<ProgressBar>(R.id.pg_free_detail5).max = bean.data.tgoodVo.price.toInt()
                findViewById<ProgressBar>(R.id.pg_free_detail5).progress = bean.data.hasBargainPrice.toInt()
                // Stored before initTimes, which reads this field rather than taking a parameter.
                mTimes = bean.data.showEndTime

                initTimes()

                // Help request sends the stored phone and this order's id; on success a dialog
                // shows the amount bargained by this help.
                findViewById<RelativeLayout>(R.id.rl_kanjia5).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        UserMapper.helpBargain(BaseApplication.getPhone(this@SchemeMainActivity), mId.toString(), object : OkGoStringCallBack<HelpBargainBean>(this@SchemeMainActivity, HelpBargainBean::class.java, true) {
                            override fun onSuccess2Bean(bean1: HelpBargainBean) {
                                HelpBeagrainDialog(context, bean1.data.bargainPrice.toString(), object : HelpBeagrainDialog.MyHelpListener {
                                    // Confirming the dialog opens MyActivity with the "a123" extra
                                    // and closes this screen.
                                    override fun ensure() {
                                        startActivity(Intent(context, MyActivity::class.java).apply { putExtra("a123", "a123") })
                                        finish()
                                    }
                                }).show()
                            }

                        })
                    }

                })

            }
        })
    }

    private fun initTimes() {
        // Text such as "12:05:30" splits into 12, 5 and 30, passed to setTime in that order. Fewer
        // than three parts throws before the timer starts.
        val list = mTimes?.split(":")
        findViewById<SnapUpCountDownTimerView>(R.id.RushBuyCountDownTimerView5).setTime(list!![0].toInt(), list[1].toInt(), list[2].toInt())
        findViewById<SnapUpCountDownTimerView>(R.id.RushBuyCountDownTimerView5).start()
    }


    private fun initList() {
        // Fetches help records for the same order id and appends them all to the adapter.
        UserMapper.record(mId.toString(), object : OkGoStringCallBack<RecordList>(this, RecordList::class.java, false) {
            override fun onSuccess2Bean(bean: RecordList) {
                adapter.addAll(bean.data)
            }
        })
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_scheme_main
    }

    /**
     * Back opens MyActivity in place of this screen. Other keys get their default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(Intent(this, MyActivity::class.java))
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
