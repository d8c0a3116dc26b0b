/*
 * Shows one merchant's detail screen, with the header filled from the launching intent, a chart
 * and month rows from one monthly request, up to three device rows from a device request, and a
 * paged day-by-day trade list in the recycler. startAction runs the setup in a fixed order.
 * initPrePare reads the ids that later requests send, initAdapter creates the day adapter that
 * initDay and onLoadMore fill, and initSNList loads the devices. onResume calls onRefresh, which
 * loads the month at pos, resets the day list through initDay and rebuilds the picker. page and
 * mMonth2 are shared by initDay and onLoadMore, so later pages follow the month last loaded.
 */
package com.fenroren.imchlm.activity.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.support.annotation.RequiresApi
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.ShuJyAdapter5
import com.fenroren.imchlm.activity.bean.PolicyBean
import com.fenroren.imchlm.activity.bean.ShJyBean
import com.fenroren.imchlm.activity.bean.ShuJyBean5
import com.fenroren.imchlm.activity.bean.ShuSnListBean
import com.fenroren.imchlm.activity.holder.SHuDetailHolder
import com.fenroren.imchlm.utils.ConversionUtils
import com.fenroren.imchlm.utils.getNum
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_shu_detail.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * The activity is both the swipe-refresh listener and the load-more listener of shJy_recyclerView,
 * so a pull comes back into onRefresh and reaching the list end comes back into onLoadMore.
 */
class SHuDetailActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    lateinit var adapter: ShuJyAdapter5
    /**
     * Merchant id taken from the "id" extra; if the extra is absent it stays null, and requests
     * that call mId.toString() then send the text "null".
     */
    var mId: String? = null
    /**
     * Zero-based page of the day list. initDay and onRefresh reset it to 0, and onLoadMore raises
     * it before each request.
     */
    var page: Int = 0
    var mPhone: String? = null
    var mShName: String? = null
    /**
     * Index of the month chosen in the picker. onRefresh reads bean.data[pos], so 0 selects the
     * first month in response order.
     */
    var pos: Int = 0
    var pvOptions: OptionsPickerView<String>? = null
    /**
     * Picker labels, cleared and refilled on every onRefresh so each label index matches the same
     * index in that response.
     */
    var mStrs = ArrayList<String>()
    /**
     * Per-month trade amounts paired by index with months; initChart reads both lists.
     */
    var num = ArrayList<Float>()
    var months = ArrayList<String>()

    companion object {
        // Copy of the intent id held in the companion object, so it is shared by every instance of
        // this activity. initDay and onLoadMore send it as the merchant id.
        var mId2: String? = null
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity; message
     * 0 scrolls hsll2 to its right end.
     */
    @SuppressLint("HandlerLeak")
    val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                hsll2.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("商户详情")
        // The scroll is posted about 100 ms later so that hsll2 has been laid out first;
        // fullScroll uses the content's measured size.
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                mHandler.sendEmptyMessage(0)
            }
        }, 100)
        // initPrePare has to run first because it sets mId and mId2, which initSNList and the
        // later day requests send.
        initPrePare()
        initAdapter()
        initSNList()
        sh_month.setOnClickListener {
            pvOptions?.show()
        }
        // The seek bar only shows the progress set in initHd; touch input is turned off.
        seekBar_hd2.isEnabled = false
        // Opens the full device list for this merchant. This row is made visible only when more
        // than three devices come back.
        rl_more.setOnClickListener {
            var intent = Intent(this, MachineryListActivity::class.java)
            intent.putExtra("mId", mId.toString())
            startActivity(intent)
        }
    }

    private fun initSNList() {
        // Requests page "0" with size "10", but only the first three devices get their own rows.
        UserMapper.findSNList("0", "10", mId.toString(), object : OkGoStringCallBack<ShuSnListBean>(this@SHuDetailActivity, ShuSnListBean::class.java, true) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess2Bean(bean: ShuSnListBean) {
                // Rows with no device are set to GONE. A device without a policy keeps its row,
                // and only its marker becomes INVISIBLE, so the row layout does not shift. ll_hd
                // is shown only for a single device with a policy. For example, two devices that
                // both have policies show both markers and hide ll_hd.
                if (bean.data.vos.size > 0) {
                    if (bean.data.vos.size == 1) {
                        rl_two.visibility = View.GONE
                        rl_three.visibility = View.GONE
                        rl_more.visibility = View.GONE
                        sn_one.text = bean.data.vos[0].typeApp.toString() + " (" + bean.data.vos[0].sn.toString() + ")"
                        if (!bean.data.vos[0].isHasPolicy) {
                            hd_one.visibility = View.INVISIBLE
                        } else {
                            ll_hd.visibility = View.VISIBLE
                            initHd(bean.data.vos[0].sn.toString())
                        }
                    } else if (bean.data.vos.size == 2) {
                        rl_three.visibility = View.GONE
                        rl_more.visibility = View.GONE
                        sn_one.text = bean.data.vos[0].typeApp.toString() + " (" + bean.data.vos[0].sn.toString() + ")"
                        if (!bean.data.vos[0].isHasPolicy) {
                            hd_one.visibility = View.INVISIBLE
                        }
                        sn_two.text = bean.data.vos[1].typeApp.toString() + " (" + bean.data.vos[1].sn.toString() + ")"
                        if (!bean.data.vos[1].isHasPolicy) {
                            hd_two.visibility = View.INVISIBLE
                        }
                        ll_hd.visibility = View.GONE

                    } else if (bean.data.vos.size == 3) {
                        sn_one.text = bean.data.vos[0].typeApp.toString() + " (" + bean.data.vos[0].sn.toString() + ")"
                        if (!bean.data.vos[0].isHasPolicy) {
                            hd_one.visibility = View.INVISIBLE
                        }
                        sn_two.text = bean.data.vos[1].typeApp.toString() + " (" + bean.data.vos[1].sn.toString() + ")"
                        if (!bean.data.vos[1].isHasPolicy) {
                            hd_two.visibility = View.INVISIBLE
                        }
                        sn_three.text = bean.data.vos[2].typeApp.toString() + " (" + bean.data.vos[2].sn.toString() + ")"
                        if (!bean.data.vos[2].isHasPolicy) {
                            hd_three.visibility = View.INVISIBLE
                        }
                        rl_more.visibility = View.GONE
                        ll_hd.visibility = View.GONE
                    } else if (bean.data.vos.size > 3) {
                        sn_one.text = bean.data.vos[0].typeApp.toString() + " (" + bean.data.vos[0].sn.toString() + ")"
                        if (!bean.data.vos[0].isHasPolicy) {
                            hd_one.visibility = View.INVISIBLE
                        }
                        sn_two.text = bean.data.vos[1].typeApp.toString() + " (" + bean.data.vos[1].sn.toString() + ")"
                        if (!bean.data.vos[1].isHasPolicy) {
                            hd_two.visibility = View.INVISIBLE
                        }
                        sn_three.text = bean.data.vos[2].typeApp.toString() + " (" + bean.data.vos[2].sn.toString() + ")"
                        if (!bean.data.vos[2].isHasPolicy) {
                            hd_three.visibility = View.INVISIBLE
                        }
                        rl_more.visibility = View.VISIBLE
                        ll_hd.visibility = View.GONE
                    }
                } else {
                    // An empty device list hides the whole device section.
                    ll_more.visibility = View.GONE
                }
                // Each row's listener reads its own index from this response's bean and passes
                // serial, type and policy flag to HdongDetailActivity.
                rl_one.setOnClickListener {
                    val intent = Intent(this@SHuDetailActivity, HdongDetailActivity::class.java)
                    intent.putExtra("mSn", bean.data.vos[0].sn.toString())
                    intent.putExtra("mAppPos", bean.data.vos[0].typeApp.toString())
                    intent.putExtra("mTrue", bean.data.vos[0].isHasPolicy)
                    startActivity(intent)
                }
                rl_two.setOnClickListener {
                    val intent = Intent(this@SHuDetailActivity, HdongDetailActivity::class.java)
                    intent.putExtra("mSn", bean.data.vos[1].sn.toString())
                    intent.putExtra("mAppPos", bean.data.vos[1].typeApp.toString())
                    intent.putExtra("mTrue", bean.data.vos[1].isHasPolicy)
                    startActivity(intent)
                }
                rl_three.setOnClickListener {
                    val intent = Intent(this@SHuDetailActivity, HdongDetailActivity::class.java)
                    intent.putExtra("mSn", bean.data.vos[2].sn.toString())
                    intent.putExtra("mAppPos", bean.data.vos[2].typeApp.toString())
                    intent.putExtra("mTrue", bean.data.vos[2].isHasPolicy)
                    startActivity(intent)
                }

            }
        })
    }

    /**
     * Loads the policy for one serial and fills the policy panel. The seek bar runs from 0 to
     * maxAmount with transactionAmount as progress, so a max of 50000 and an amount of 12000 put
     * the thumb at 24%.
     */
    private fun initHd(mSn: String) {
        UserMapper.FindSNActivity(mSn, object : OkGoStringCallBack<PolicyBean>(this@SHuDetailActivity, PolicyBean::class.java, false) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess2Bean(bean: PolicyBean) {
                time_end2.text = "奖励截止时间: " + bean.data.policyLimitTime.toString()
                trade_money2.text = bean.data.transactionAmount.toString()
                earn_money2.text = bean.data.cashBack.toString()
                tv_policy2.text = " (" + bean.data.policyDesc.toString() + ")"
                seekBar_hd2.configBuilder
                        .min(0f)
                        .max(bean.data.maxAmount.toFloat())
                        .progress(bean.data.transactionAmount.toFloat())
                        .build()
            }
        })
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initAdapter() {
        adapter = ShuJyAdapter5(this)
        shJy_recyclerView.setAdapter(adapter)
        // Nested scrolling is turned off, so the list does not take part in nested scrolling with
        // an enclosing scroll view.
        shJy_recyclerView.setNestedScrollingEnabled(false)
        var manager = LinearLayoutManager(this)
        shJy_recyclerView.setLayoutManager(manager)
        shJy_recyclerView.setRefreshListener(this)
        //加载更多
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        //没有更多数据布局
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
    }

    @SuppressLint("SetTextI18n")
    private fun initPrePare() {
        // Each extra is read only when present. A missing one leaves its field null and its view
        // at the layout default.
        if (intent.getStringExtra("id") != null) {
            mId = intent.getStringExtra("id")
            mId2 = intent.getStringExtra("id")
        }
        if (intent.getStringExtra("money") != null) {
            sh_money.text = intent.getStringExtra("money") + "元"
        }
        if (intent.getStringExtra("phone") != null) {
            mPhone = intent.getStringExtra("phone")
            phone_sh_detail.text = mPhone
        }

        if (intent.getStringExtra("name") != null) {
            mShName = intent.getStringExtra("name")
            // Names longer than five characters are cut to the first five plus "...". A
            // seven-character name therefore shows its first five characters followed by "...".
            if (mShName.toString().length <= 5) {
                name_mengyou_detail.text = mShName.toString()
            } else {
                name_mengyou_detail.text = mShName.toString().substring(0, 5) + "..."
            }
        }
        // A missing "jh" extra defaults to true, so the first background is used unless the caller
        // passes false.
        if (intent.getBooleanExtra("jh", true)) {
            jh_sh.setBackgroundResource(R.mipmap.yjh)
        } else {
            jh_sh.setBackgroundResource(R.mipmap.wjh)
        }
        phone_mengyou_detail.setOnClickListener {
            val intent = Intent()
            // The dial action opens the dialer with the number filled in but does not place the
            // call.
            intent.action = "android.intent.action.DIAL"
            intent.data = Uri.parse("tel:$mPhone")
            startActivity(intent)
        }

        // Page "0" with size "12" asks for up to twelve months, which feed both the chart and the
        // month rows.
        UserMapper.ShuJyMonth(mId.toString(), "0", "12", object : OkGoStringCallBack<ShJyBean>(this@SHuDetailActivity, ShJyBean::class.java, false) {
            override fun onSuccess2Bean(bean: ShJyBean) {
                // Walks the response backwards, so months and num hold the months in reverse
                // response order; index i in both lists always refers to the same month. Both
                // lists are only appended to, and this call runs once from startAction.
                for (i in bean.data.size - 1 downTo 0) {
                    months.add(bean.data[i].flag.toString())
                    num.add(bean.data[i].tradeAmount.toFloat())
                }
                // initChart must run after the loop. It reads months and num by index and sizes
                // the x axis from months.size.
                initChart()
                // The months as rows too; a row opens that month's trade records.
                rv_month_sh.layoutManager = LinearLayoutManager(this@SHuDetailActivity)
                rv_month_sh.adapter = object : RecyclerArrayAdapter<ShJyBean.DataBean>(this@SHuDetailActivity) {
                    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int) = SHuDetailHolder(parent)
                }.apply { addAll(bean.data) }
            }
        })
    }

    /**
     * Draws bars and a line over the same points, where x is the list index and y is num at that
     * index. Axes, legend, description and touch are all turned off.
     */
    private fun initChart() {
        combinedChart8.setDrawBorders(false)
        val description = combinedChart8.description
        description.isEnabled = false
        //设置是否可以触摸
        combinedChart8.setTouchEnabled(false)
        //是否可以缩放
        combinedChart8.isScaleEnabled = false
        //设置y轴动画
        combinedChart8.animateY(1500)
        combinedChart8.setPinchZoom(true)
        combinedChart8.description = null
        combinedChart8.legend.isEnabled = false
        //X轴设置显示位置在底部
        val xAxis = combinedChart8.xAxis
        xAxis.setDrawGridLines(false)
        // Half a unit of padding on each side keeps the first and last bars inside the chart; with
        // 12 months the axis spans -0.5 to 11.5.
        xAxis.axisMinimum = -0.5f
        xAxis.axisMaximum = months.size - 0.5f
        xAxis.granularity = 1f
        xAxis.labelCount = months.size
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Labels index months by the truncated x value; granularity 1 and labelCount equal to
        // the list size keep the asked values at 0..size-1.
        xAxis.valueFormatter = IAxisValueFormatter { value, axis -> months[value.toInt()] }
        combinedChart8.axisLeft.isEnabled = false
        combinedChart8.axisRight.isEnabled = false
        // Bar x positions are the indices 0..size-1, the same values the label formatter maps back
        // to months.
        val barEntries1 = ArrayList<BarEntry>()
        for (i in 0 until months.size) {
            val volValue = num[i]
            barEntries1.add(BarEntry(i.toFloat(), volValue))
        }
        //y轴数据集
        val barDataSet1 = BarDataSet(barEntries1, "LAR")
        barDataSet1.color = Color.parseColor("#FFCCA9")
        barDataSet1.valueTextSize = 8f
        barDataSet1.valueTextColor = Color.parseColor("#EA6102")
        //显示的小数位
        barDataSet1.valueFormatter = IValueFormatter { value, entry, dataSetIndex, viewPortHandler ->
            if (value.toDouble() / 10000 < 0.01)
                ConversionUtils.doubleCalculator(value.toDouble() / 10000, 3) + "万"
            else ConversionUtils.doubleCalculator(value.toDouble() / 10000, 2) + "万"
        }

        //得到BarData对象
        val barData = BarData()
        barData.addDataSet(barDataSet1)
       // The line repeats the bar values point for point and traces the bar tops. Its values are
       // not drawn, so each bar is labelled only once.
       var lineEntries = ArrayList<BarEntry>()
        for (i in 0 until months.size) {
            val volValue = num[i]
            lineEntries.add(BarEntry(i.toFloat(), volValue))
        }
        val lineDataSet = LineDataSet(lineEntries, "不良率")
        lineDataSet.setDrawValues(false)//不显示值
        lineDataSet.color = Color.parseColor("#EA6102")
        lineDataSet.setCircleColor(Color.parseColor("#EA6102"))
        lineDataSet.valueTextSize = 8f
        lineDataSet.lineWidth = 2f
        lineDataSet.isHighlightEnabled = false
        //得到LineData对象
        val lineData = LineData()
        lineData.addDataSet(lineDataSet)
        // Both data sets go into one CombinedData so that bars and line share the x axis.
        val combinedData = CombinedData()
        combinedData.setData(barData)
        combinedData.setData(lineData)
        combinedChart8.data = combinedData
    }

    /**
     * Reloads the month list, shows the totals of the month at pos, resets the day list for that
     * month, and rebuilds the picker. It runs on resume, on swipe-to-refresh and after a picker
     * selection.
     */
    override fun onRefresh() {
        page = 0
        UserMapper.ShuJyMonth(mId.toString(), page.toString(), "12", object : OkGoStringCallBack<ShJyBean>(this@SHuDetailActivity, ShJyBean::class.java, false) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess2Bean(bean: ShJyBean) {
                if (bean.data.size > 0) {
                    // flag is split on "-", and its first two parts are shown with suffixes added.
                    val flag = bean.data[pos].flag
                    val split = flag.split("-")
                    time_sh.text = split[0] + "年" + split[1] + "月"

                    jye_sh.text = "交易额 ¥ " + getNum(bean.data[pos].tradeAmount)
                    income_sh.text = "收益 ¥ " + getNum(bean.data[pos].income)
                    // The day request gets the companion copy mId2; it is filled from the same
                    // extra as mId.
                    initDay(bean.data[pos].flag.toString(), mId2)
                }
                // The picker is recreated on every refresh, so its options line up with the
                // response indices that pos refers to.
                mStrs.clear()
                for (i in 0 until bean.data.size) {
                    val flag = bean.data[i].flag
                    val split = flag.split("-")
                    val month = split[0] + "年" + split[1] + "月"
                    mStrs.add(month)
                }
                initOptionPicker()
            }
        })
    }

    /**
     * Starts the day list over for one month. It resets page, records the month in mMonth2 for
     * onLoadMore, and replaces the adapter contents with the first page of up to twelve records.
     */
    private fun initDay(mMon: String, mId2: String?) {
        page = 0
        mMonth2 = mMon
        UserMapper.ShuJyDay(mId2!!, mMon, page.toString(), "12", object : OkGoStringCallBack<ShuJyBean5>(this@SHuDetailActivity, ShuJyBean5::class.java, false) {
            override fun onSuccess2Bean(bean: ShuJyBean5) {
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    /**
     * Month last passed to initDay. onLoadMore pages through this month, so initDay has to run
     * before the first load-more.
     */
    var mMonth2: String? = null

    @SuppressLint("SetTextI18n")
    private fun initOptionPicker() {
        //条件选择器初始化
        pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
            pos = options1
            onRefresh()
        }).setContentTextSize(18)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.WHITE)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.BLUE)
                .setSubmitColor(Color.BLUE)
                .setTextColorCenter(Color.BLACK)
                .setLabels("", "", "")
                .setOptionsSelectChangeListener(OnOptionsSelectChangeListener { options1, options2, options3 -> })
                .build<String>()
        // Only one list is given, so the picker has a single column and options1 is the only index
        // used.
        pvOptions!!.setPicker(mStrs)
    }

    /**
     * Appends the next page of the current month. page grows by one per call and goes back to 0
     * only in initDay or onRefresh.
     */
    override fun onLoadMore() {
        page++
        UserMapper.ShuJyDay(mId2.toString(), mMonth2!!, page.toString(), "12", object : OkGoStringCallBack<ShuJyBean5>(this@SHuDetailActivity, ShuJyBean5::class.java, false) {
            override fun onSuccess2Bean(bean: ShuJyBean5) {
                adapter.addAll(bean.data)
            }
        })
    }

    /**
     * Refreshing on each resume reloads the month totals and the day list whenever the screen
     * comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    /**
     * Supplies the layout whose views the synthetic import exposes by id.
     */
    override fun setLayoutId() = R.layout.activity_shu_detail
}
