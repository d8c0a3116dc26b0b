/*
 * Shows monthly trade data for the item whose serial arrives in the mSn extra: a bar-and-line
 * chart of up to 12 months, a summary of one selected month, a paged list of that month's detail
 * records and, when mTrue is set, a reward progress section. startAction reads the extras and then
 * starts independent requests: initChart fills months and num and builds the chart in initChart2,
 * while onRefresh fetches the same month list, shows entry pos, loads its first detail page
 * through initDay and rebuilds the month picker. Choosing a month in the picker sets pos and runs
 * onRefresh again. initDay and onLoadMore share page and mMonth2, and onLoadMore depends on
 * mMonth2 having been set by initDay.
 */
package com.fenroren.imchlm.activity.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Message
import android.support.annotation.RequiresApi
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.HdongAdapter
import com.fenroren.imchlm.activity.bean.PolicyBean
import com.fenroren.imchlm.activity.bean.SnTradeMonthBean
import com.fenroren.imchlm.activity.bean.TradeMonthSnBean
import com.fenroren.imchlm.utils.ConversionUtils
import com.fenroren.imchlm.utils.getNum
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import com.zhouyou.view.seekbar.SignSeekBar

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * Acts as its own pull-to-refresh and load-more listener; initAdapter registers it with the
 * recycler view and the adapter.
 */
class HdongDetailActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {


    // 每月交易额
    var num = ArrayList<Float>()
    /**
     * Nullable but set in startAction with a default of true, so the cast there always gets a
     * value.
     */
    var mTrue: Boolean? = null
    /**
     * Zero-based page index for detail requests; onRefresh and initDay reset it to 0, and
     * onLoadMore raises it by one before each request.
     */
    var page: Int = 0
    var mSn: String? = null
    var mTypePos: String? = null
    /**
     * Month flag whose detail list is shown. It is set only by initDay, and onLoadMore asserts it
     * with !!.
     */
    var mMonth2: String? = null
    /**
     * Index into the server-ordered month list and into the picker rows; it starts at 0, so the
     * first refresh shows the first entry returned.
     */
    var pos: Int = 0
    /**
     * Picker labels in server order, built from the parts of each flag before and after its first
     * "-", followed by 年 and 月.
     */
    var mStrs = ArrayList<String>()
    /**
     * Chart labels in reverse server order; they are only appended to, never cleared, and num
     * grows in step with them.
     */
    var months = ArrayList<String>()
    lateinit var adapter: HdongAdapter
    /**
     * Stays null until the first month-list response reaches initOptionPicker.
     */
    var pvOptions: OptionsPickerView<String>? = null

    @SuppressLint("HandlerLeak")
    val mHandler = object : Handler() {
        // Message 0 scrolls the horizontal scroll view to its right end; startAction posts it with
        // a 100 ms delay.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> findViewById<HorizontalScrollView>(R.id.hsll2_jijv).fullScroll(View.FOCUS_RIGHT)
            }
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_hdong_detail
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("SetTextI18n")
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("机具详情")
        mHandler.postDelayed({ mHandler.sendEmptyMessage(0) }, 100)

        mSn = intent.getStringExtra("mSn")
        mTypePos = intent.getStringExtra("mAppPos")
        mTrue = intent.getBooleanExtra("mTrue", true)
        // Disabled so the seek bar only displays progress that initHd sets.
        findViewById<SignSeekBar>(R.id.seekBar_hd).isEnabled = false

        initChart()
        // Must run before onRefresh, because onRefresh's response calls initDay, which uses the
        // lateinit adapter.
        initAdapter()
        onRefresh()
        findViewById<TextView>(R.id.sn_jijv).setText("$mTypePos ($mSn)")

        // When false, the reward section stays hidden and its request is never sent.
        if (mTrue as Boolean) {
            findViewById<LinearLayout>(R.id.ll_hd_jijv).visibility = View.VISIBLE
            initHd()
        } else {
            findViewById<LinearLayout>(R.id.ll_hd_jijv).visibility = View.GONE
        }

        // pvOptions is assigned only after onRefresh's response arrives, in initOptionPicker; a tap
        // before then does nothing.
        findViewById<View>(R.id.sh_month_jijv).setOnClickListener { pvOptions?.show() }
    }

    /**
     * Requests the reward policy for mSn and fills the reward texts from the response.
     */
    private fun initHd() {
        UserMapper.FindSNActivity(mSn.toString(), object : OkGoStringCallBack<PolicyBean>(this@HdongDetailActivity, PolicyBean::class.java, false) {
            override fun onSuccess2Bean(bean: PolicyBean) {
                findViewById<TextView>(R.id.time_end).text = "奖励截止时间: " + bean.data.policyLimitTime.toString()

                findViewById<TextView>(R.id.trade_money).text = bean.data.transactionAmount.toString()

                findViewById<TextView>(R.id.earn_money).text = bean.data.cashBack.toString()

                findViewById<TextView>(R.id.tv_policy).setText(" (" + bean.data.policyDesc.toString() + ")")

                // Rebuilds the bar's range as 0 to maxAmount and places its progress at
                // transactionAmount.
                findViewById<SignSeekBar>(R.id.seekBar_hd).getConfigBuilder()
                        .min(0f)
                        .max(bean.data.maxAmount.toFloat())
                        .progress(bean.data.transactionAmount.toFloat())
                        .build()

            }

        })


    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initAdapter() {
        adapter = HdongAdapter(this@HdongDetailActivity)
        findViewById<EasyRecyclerView>(R.id.shJy_recyclerView_jijv).setAdapter(adapter)
        findViewById<EasyRecyclerView>(R.id.shJy_recyclerView_jijv).setNestedScrollingEnabled(false)
        findViewById<EasyRecyclerView>(R.id.shJy_recyclerView_jijv).setLayoutManager(LinearLayoutManager(this@HdongDetailActivity))
        // Pull-to-refresh calls onRefresh, which resets page and reloads the month list and the
        // selected month.
        findViewById<EasyRecyclerView>(R.id.shJy_recyclerView_jijv).setRefreshListener(this)
        //添加加载更多的layout
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        //添加没有更多的layout
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
    }

    private fun initChart() {
        // Requests page 0 with size 12, the same arguments onRefresh uses.
        UserMapper.SNJyMonth(mSn.toString(), "0", "12", object : OkGoStringCallBack<SnTradeMonthBean>(this@HdongDetailActivity, SnTradeMonthBean::class.java, true) {
            override fun onSuccess2Bean(bean: SnTradeMonthBean) {
                // Walks bean.data from last to first, so months and num hold the months in
                // reverse order. Bar i therefore matches bean.data[size - 1 - i], while picker
                // index pos matches bean.data[pos].
                var i = bean.data.size - 1
                // With data A, B, C, the labels become C, B, A, and num follows the same order.
                while (i >= 0) {
                    months.add(bean.data[i].flag.toString())
                    num.add(bean.data[i].tradeAmount.toFloat())
                    i--
                }

                initChart2()
            }
        })

    }

    private fun initChart2() {
        // 去除边框
        findViewById<CombinedChart>(R.id.combinedChart12).setDrawBorders(false)
        // 去除右下角描述
        findViewById<CombinedChart>(R.id.combinedChart12).getDescription().setEnabled(false)
        findViewById<CombinedChart>(R.id.combinedChart12).setPinchZoom(true)
        findViewById<CombinedChart>(R.id.combinedChart12).animateY(1500)
        //设置缩放
        findViewById<CombinedChart>(R.id.combinedChart12).setScaleEnabled(false)
        //禁止触摸
        findViewById<CombinedChart>(R.id.combinedChart12).setTouchEnabled(false)
        //设置描述
        findViewById<CombinedChart>(R.id.combinedChart12).setDescription(null)
        //设置是否显示图例
        findViewById<CombinedChart>(R.id.combinedChart12).getLegend().setEnabled(false)

        //X轴内容
        val xAxis1 = findViewById<CombinedChart>(R.id.combinedChart12).getXAxis()
        xAxis1.setDrawGridLines(false)
        // The half-unit margin on each side leaves room for the first and last bars; with 12
        // months the range is -0.5 to 11.5.
        xAxis1.axisMinimum = -0.5f
        xAxis1.axisMaximum = months.size - 0.5f
        // Granularity 1 keeps labels on whole positions, so the formatter below only sees indices
        // that exist in months.
        xAxis1.granularity = 1f
        // One label for each month, so each bar gets its own label.
        xAxis1.labelCount = months.size
        //出现位置
        xAxis1.position = XAxis.XAxisPosition.BOTTOM
        xAxis1.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axisBase: AxisBase): String {
                // Truncates the axis value to an index into months. It must stay within
                // 0..size-1, which the axis range and granularity above provide.
                return months.get(value.toInt())
            }
        }

        //左侧Y轴
        val leftAxis = findViewById<CombinedChart>(R.id.combinedChart12).getAxisLeft()
        leftAxis.setEnabled(false);
        //右侧Y轴
        val rightAxis = findViewById<CombinedChart>(R.id.combinedChart12).getAxisRight()
        rightAxis.setEnabled(false);


        // num and months are filled together in initChart, so num[i] exists for every i below
        // count.
        val count = months.size

        var barEntries = ArrayList<BarEntry>()
        for (i in 0 until count) {
            barEntries.add(BarEntry(i.toFloat(), num[i]))
        }
        val set1 = BarDataSet(barEntries, "LAR")

        set1.setColor(Color.parseColor("#FFCCA9"))
        set1.setValueTextSize(8f)
        set1.setValueTextColor(Color.parseColor("#EA6102"))
        set1.setValueFormatter(object : IValueFormatter {
            override fun getFormattedValue(v: Float, entry: Entry?, i: Int, viewPortHandler: ViewPortHandler?): String {


                // Shows the amount in units of 万 (10000). For 1234 the result is 0.1234, which
                // takes the two-digit branch. For 50 the result is 0.005, which is below 0.01, so
                // three digits are requested.
                var newV: Double = v.toDouble()/10000
                //以万为单位，小于0.01时保留三位小数
                return if (newV < 0.01) {
                    ConversionUtils.doubleCalculator(newV, 3) + "万"
                } else {
                    ConversionUtils.doubleCalculator(newV, 2) + "万"
                }
            }
        })

        val barData = BarData()

        barData.addDataSet(set1)


        //构造集合
        var lineEntries = ArrayList<BarEntry>()


        // The line uses the same values as the bars, so it passes through the tops of the bars.
        for (i in 0 until count) {
            lineEntries.add(BarEntry(i.toFloat(), num[i]))
        }
        // The line hides its values and highlighting, so only the bar labels show numbers.
        val set2 = LineDataSet(lineEntries, "不良率")
        //禁止显示折线点上的数据
        set2.setDrawValues(false)
        set2.setColor(Color.parseColor("#EA6102"))//折线颜色
        set2.setCircleColor(Color.parseColor("#EA6102"))
        set2.setValueTextSize(8f)
        set2.setLineWidth(2f)
        set2.setHighlightEnabled(false)//设置是否可以高亮显示

        val lineData = LineData()
        lineData.addDataSet(set2)

        val combinedData = CombinedData()
        // One CombinedData holds both layers; the bar and line data sit at the same x positions.
        combinedData.setData(barData)
        combinedData.setData(lineData)

        findViewById<CombinedChart>(R.id.combinedChart12).data = combinedData
    }

    override fun onRefresh() {
        // A refresh restarts paging, and initDay resets page again when it is called.
        page = 0
        UserMapper.SNJyMonth(mSn.toString(), "0", "12", object : OkGoStringCallBack<SnTradeMonthBean>(this@HdongDetailActivity, SnTradeMonthBean::class.java, true) {
            override fun onSuccess2Bean(bean: SnTradeMonthBean) {
                // An empty list skips the summary and the detail request, but the picker is still
                // rebuilt with no rows.
                if (bean.data.size > 0) {
                    // Assumes pos is still within the new list and that the flag contains at least
                    // one "-", since list[1] is read.
                    val list = bean.data.get(pos).flag.split("-")
                    val month = list[0] + "年" + list[1] + "月"
                    findViewById<TextView>(R.id.time_sh_jijv).setText(month)
                    findViewById<TextView>(R.id.jye_sh_jijv).setText("交易额 ¥ " + getNum(bean.data.get(pos).tradeAmount))

                    // Loads page 0 of the selected month and records its flag in mMonth2 for
                    // onLoadMore.
                    initDay(bean.data.get(pos).flag.toString(), mSn)

                }

                // Cleared first so repeated refreshes don't duplicate picker rows.
                mStrs.clear()
                for (m in bean.data.indices) {
                    val data = bean.data.get(m)
                    var list = data.flag.split("-")
                    var month = list[0] + "年" + list[1] + "月"
                    mStrs.add(month)
                }
                // Builds a new picker on every refresh, replacing the previous one in pvOptions.
                initOptionPicker()
            }
        })
    }


    // 每月交易详情（月交易情况）
    private fun initDay(mMon: String, mSn: String?) {
        page = 0
        mMonth2 = mMon
        UserMapper.SNJyMonthDetail(
                mSn.toString(), mMon, page.toString(), "12",
                object : OkGoStringCallBack<TradeMonthSnBean>(this@HdongDetailActivity, TradeMonthSnBean::class.java, false) {
                    override fun onSuccess2Bean(bean: TradeMonthSnBean) {
                        // Clearing first makes a month change or refresh replace the list rather
                        // than extend it.
                        adapter.clear()
                        adapter.addAll(bean.data)

                    }
                })
    }


    override fun onLoadMore() {

        // The page advances before the request, so each load-more fetches the next page of size 12
        // for mMonth2.
        page += 1

        UserMapper.SNJyMonthDetail(
                mSn.toString(), mMonth2!!, page.toString(), "12",
                object : OkGoStringCallBack<TradeMonthSnBean>(this@HdongDetailActivity, TradeMonthSnBean::class.java, false) {
                    override fun onSuccess2Bean(bean: TradeMonthSnBean) {

                        // Appends to the current list, unlike initDay, which replaces it.
                        adapter.addAll(bean.data)

                    }
                })
    }


    private fun initOptionPicker() {//条件选择器初始化
        pvOptions = OptionsPickerBuilder(this@HdongDetailActivity, OnOptionsSelectListener { options1, options2, options3, v ->
            //返回的分别是三个级别的选中位置
            pos = options1

            // Reloads the summary, the details and the picker; the chart built by initChart is not
            // rebuilt.
            onRefresh()
        })
                .setContentTextSize(18)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.WHITE)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.BLUE)
                .setSubmitColor(Color.BLUE)
                .setTextColorCenter(Color.BLACK)
                .setLabels("", "", "")
                .setOptionsSelectChangeListener(object : OnOptionsSelectChangeListener {
                    override fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int) {

                    }
                })
                .build<String>()
        // Single-level picker whose rows are the month labels collected in onRefresh.
        pvOptions!!.setPicker(mStrs)//添加数据

    }

}
