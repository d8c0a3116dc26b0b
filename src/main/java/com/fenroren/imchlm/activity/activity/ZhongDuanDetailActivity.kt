/*
 * Shows one terminal's detail screen: a combined bar-and-line chart of counts and a list that
 * reloads whenever the screen resumes. `startAction` posts a delayed scroll message, then
 * `initPrePare` asks `UserMapper.getZdNum` for the chart data, then `initAdapter` wires the list.
 * The chart request's callback fills the parallel `months` and `num` lists and only then calls
 * `initChart`, because the axis range and labels depend on `months.size`. `onRefresh`, run from
 * `onResume` and from pull-to-refresh, fetches page 0 and replaces the adapter's contents. The
 * refresh callback uses the lateinit `adapter`, so `initAdapter` must have run before that
 * callback fires.
 */
package com.fenroren.imchlm.activity.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.widget.HorizontalScrollView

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
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.ZdAdapter
import com.fenroren.imchlm.activity.bean.ZdNumBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_zhong_duan_detail.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class ZhongDuanDetailActivity : BaseActivity() ,SwipeRefreshLayout.OnRefreshListener{
    /**
     * Read from the intent and passed through `toString()`, so a missing extra is sent as the text
     * "null".
     */
    var mId: String? = null
    lateinit var adapter: ZdAdapter
    /**
     * Only ever set to 0 in `onRefresh`, so every refresh requests the same first page.
     */
    var page: Int = 0
    var mType: String? = null
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("终端详情")
        // Delays message 0 by 100 ms, and `mHandler` then scrolls `hsl2` to its right edge.
        mHandler.postDelayed(object : Runnable{
            override fun run() {
                mHandler .sendEmptyMessage(0)
            }
        },100)
        initPrePare()
        initAdapter()

    }


    private fun initAdapter() {
        adapter = ZdAdapter(this)
        zhongduan_recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(this)
        zhongduan_recyclerView.layoutManager = layoutManager
        // Pull-to-refresh on the list calls this activity's `onRefresh`.
        zhongduan_recyclerView.setRefreshListener(this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
    }

    /**
     * Parallel to `months`: `num[i]` is the bar height for the label `months[i]`.
     */
    var num: ArrayList<Float> = ArrayList()
    var months: ArrayList<String> = ArrayList()

    private fun initPrePare() {
        mId = intent.getStringExtra("id")
        mType = intent.getStringExtra("type")

        // Uses the same arguments that `onRefresh` sends for page 0, but feeds the chart instead
        // of the list.
        UserMapper.getZdNum(mType.toString(), mId.toString(), "0", "12", object : OkGoStringCallBack<ZdNumBean>(this,ZdNumBean::class.java,false){
            override fun onSuccess2Bean(bean: ZdNumBean) {
                // Walks the response from its last element to its first, so `data` [A,B,C] becomes
                // labels [C,B,A]. The lists are only appended to, never cleared here.
                for (i in bean.data.size-1 downTo 0){
                    months.add(bean.data[i].flag.toString())
                    num.add(bean.data[i].countNum)
                }

                // Built inside the callback because the axis limits and labels need the received
                // data.
                initChart()

            }

        })
    }

    /**
     * Message 0 is the only `what` value handled; it comes from the delayed post in `startAction`.
     */
    @SuppressLint("HandlerLeak")
    val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                // 滚动到最右侧
                hsl2.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
            }
        }
    }

    private fun initChart() {
        combinedChart2.setDrawBorders(false)
        combinedChart2.setPinchZoom(true)
        combinedChart2.animateY(1500)//动画
        combinedChart2.isScaleEnabled = false
        combinedChart2.setTouchEnabled(false)
        combinedChart2.description = null
        combinedChart2.legend.isEnabled = false

        val xAxis2 = combinedChart2.xAxis
        xAxis2.setDrawGridLines(false)//将此设置为true，绘制该轴的网格线。
        // Bars sit at whole x values 0..n-1, so padding half a unit each side keeps the outer bars
        // fully visible. For example, 12 months gives a range of -0.5 to 11.5.
        xAxis2.axisMinimum = -0.5f// 设置X轴的最小值
        xAxis2.axisMaximum = months.size.toFloat() - 0.5f// 设置X轴的最大值
        // A step of 1 keeps labels on whole indices, which the formatter below uses to index
        // `months`.
        xAxis2.granularity = 1f
        xAxis2.labelCount = months.size //设置标签个数
        xAxis2.position = XAxis.XAxisPosition.BOTTOM//设置X轴的位置
        xAxis2.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase): String {
                // Truncates the axis value to an index, so 3.0 shows `months[3]`.
                return months[value.toInt()]
            }
        }

        combinedChart2.axisLeft.isEnabled = false
        combinedChart2.axisRight.isEnabled = false

        // Each bar is placed at x = i with height `num[i]`, so `num` must hold at least as many
        // items as `months`.
        val mYValue = ArrayList<BarEntry>()
        for (i in months.indices) {
            mYValue.add(BarEntry(i.toFloat(), num[i]))
        }
        val barDataSet = BarDataSet(mYValue, "LAR")
        barDataSet.setColor(Color.parseColor("#FFCCA9"))
        barDataSet.valueTextSize = 8f
        barDataSet.valueTextColor = Color.parseColor("#EA6102")
        // Labels above bars drop the fraction, so 7.9 is shown as "7".
        barDataSet.valueFormatter = object : IValueFormatter {
            override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
                return value.toInt().toString()

            }
        }
        val barData = BarData()
        barData.addDataSet(barDataSet)

        // The same values, built again for the line that traces the bar tops.
        val mYValue2 = ArrayList<BarEntry>()
        for (i in months.indices) {
            mYValue2.add(BarEntry(i.toFloat(), num[i]))
        }
        val lineDataSet2 = LineDataSet(mYValue2, "不良率")
        lineDataSet2.setDrawValues(false)
        lineDataSet2.color = Color.parseColor("#EA6102")//线条的颜色设置
        lineDataSet2.setCircleColor(Color.parseColor("#EA6102"))//圆点的颜色
        lineDataSet2.valueTextSize = 8f
        lineDataSet2.lineWidth = 2f
        lineDataSet2.isHighlightEnabled = false

        val lineData2 = LineData()
        lineData2.addDataSet(lineDataSet2)

        // `CombinedData` holds both the bar set and the line set so that `combinedChart2` draws
        // them together.
        val combinedData2 = CombinedData()
        combinedData2.setData(barData)
        combinedData2.setData(lineData2)

        combinedChart2.data = combinedData2


    }
    /**
     * Clears and refills the adapter, so the list is replaced rather than appended on each
     * refresh.
     */
    override fun onRefresh() {
        page = 0
        UserMapper.getZdNum(mType.toString(), mId.toString(), page.toString(), "12", object : OkGoStringCallBack<ZdNumBean>(this,ZdNumBean::class.java,false){
            override fun onSuccess2Bean(bean: ZdNumBean) {
                adapter.clear()
                adapter.addAll(bean.data)
            }

        })
    }


    /**
     * Reloads the list every time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    override fun setLayoutId(): Int = R.layout.activity_zhong_duan_detail

}
