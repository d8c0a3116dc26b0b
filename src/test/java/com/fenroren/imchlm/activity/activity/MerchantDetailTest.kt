/*
 * Exercises the merchant and device detail screens. A merchant is reached from search, then the
 * tests check its devices, the monthly bar chart, the daily trades for the selected month, month
 * switching through the picker, and what taps start. Row holders are rebound with emptier beans to
 * check that no earlier text survives. Month-list requests are also made to fail through the
 * backend helper. Search, pick and intent come from MerchantsTest.
 */
package com.fenroren.imchlm.activity.activity

import android.support.v7.widget.RecyclerView
import android.view.View
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.ShJyBean
import com.fenroren.imchlm.activity.bean.ShuJyBean5
import com.fenroren.imchlm.activity.bean.ShuTxlBean
import com.fenroren.imchlm.activity.holder.SHuDetailHolder
import com.fenroren.imchlm.activity.holder.ShanghuHolder
import com.fenroren.imchlm.activity.holder.ShuJyHolder5
import com.github.mikephil.charting.charts.CombinedChart
import com.jude.easyrecyclerview.EasyRecyclerView
import com.zhouyou.view.seekbar.SignSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MerchantDetailTest : MerchantsTest() {


    /**
     * Returns the y values of the first bar data set in entry order, so the plotted monthly
     * amounts can be compared as one list.
     */
    private fun bars(chart: CombinedChart) = chart.data.barData.dataSets[0].values.map { it.y }

    @Test
    fun merchantDetailShowsDevicesTradesByMonthAndItsChart() {
        val search = open(SearchActivity::class.java)
        search.findViewById<View>(R.id.rl_search_sh).performClick()
        settle()
        // Types the name and presses the search key, then taps result row 0 and opens the intent
        // it started as the detail screen.
        search(search.findViewById(R.id.search_name3), "王记餐馆")
        row(search.findViewById<EasyRecyclerView>(R.id.rv_search_sh).recyclerView, 0).performClick()
        val detail = open(SHuDetailActivity::class.java, shadowOf(search).nextStartedActivity)
        val screen = detail.window.decorView
        assertEquals("王记餐馆", screen.text(R.id.name_mengyou_detail))
        assertEquals("128000.50元", screen.text(R.id.sh_money))
        assertEquals("智能POS (SN5001)", screen.text(R.id.sn_one))
        // With a single device, the second device slot is INVISIBLE while the row leading to the
        // full list stays VISIBLE.
        assertEquals(View.INVISIBLE, detail.findViewById<View>(R.id.hd_two).visibility)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.rl_more).visibility)

        val chart = detail.findViewById<CombinedChart>(R.id.combinedChart8)
        // Three months are plotted. The header shows the last bar's 52000 and its income, so the
        // newest month is selected at start.
        assertEquals(listOf(35000f, 41000f, 52000f), bars(chart))
        assertEquals("2026-10", chart.xAxis.valueFormatter.getFormattedValue(0f, chart.xAxis))
        assertEquals("2026年12月", screen.text(R.id.time_sh))
        assertEquals("交易额 ¥ 52000.00", screen.text(R.id.jye_sh))
        assertEquals("收益 ¥ 26.00", screen.text(R.id.income_sh))
        // The selected month has two day rows.
        assertEquals(2, detail.adapter.count)

        // The picker lists months newest first, so position 1 is the second newest month. Its
        // 41000.00 matches the middle bar, and its day list has one row.
        detail.findViewById<View>(R.id.sh_month).performClick()
        pick(1)
        assertEquals("2026年11月", screen.text(R.id.time_sh))
        assertEquals(1, detail.adapter.count)
        val day = shownRow(detail.findViewById<EasyRecyclerView>(R.id.shJy_recyclerView).recyclerView, 0)
        assertEquals("交易额: 41000.00", day.text(R.id.trade_sh))
        assertEquals("云闪付", day.text(R.id.tv_type))

        // The first month row starts the records screen with a month extra, and that screen lists
        // two items.
        row(detail.findViewById<RecyclerView>(R.id.rv_month_sh), 0).performClick()
        val records = shadowOf(detail).nextStartedActivity
        assertEquals("2026-12", records.getStringExtra("month"))
        assertEquals(2, open(ShuJyjlActivity::class.java, records).adapter.count)

        // The first device row passes its serial with mTrue set, and the more row passes the
        // merchant id as mId.
        detail.findViewById<View>(R.id.rl_one).performClick()
        val device = shadowOf(detail).nextStartedActivity
        assertEquals(HdongDetailActivity::class.java.name, device.component!!.className)
        assertEquals("SN5001", device.getStringExtra("mSn"))
        assertEquals(true, device.getBooleanExtra("mTrue", false))
        detail.findViewById<View>(R.id.rl_more).performClick()
        assertEquals("1", shadowOf(detail).nextStartedActivity.getStringExtra("mId"))
    }

    @Test
    fun rowsReboundToAnItemLackingAFieldShowNothingOfTheEarlierItem() {
        val detail = open(SHuDetailActivity::class.java, intent(SHuDetailActivity::class.java).putExtra("id", "1"))
        val months = detail.findViewById<RecyclerView>(R.id.rv_month_sh)
        // Each holder is built on the month RecyclerView as parent and bound twice: once with
        // filled fields, then with an empty bean. The second bind must clear each text rather than
        // keep the previous value.
        val merchant = ShanghuHolder(months)
        merchant.setData(ShuTxlBean.DataBean().apply { name = "王记餐馆"; phone = "13700000001" })
        merchant.setData(ShuTxlBean.DataBean())
        assertEquals("", merchant.itemView.text(R.id.name_shu_frament))
        assertEquals("", merchant.itemView.text(R.id.phones))

        val month = SHuDetailHolder(months)
        month.setData(ShJyBean.DataBean().apply { flag = "2026-12"; tradeAmount = 52000.0 })
        month.setData(ShJyBean.DataBean())
        assertEquals("", month.itemView.text(R.id.jy_jy22))
        // performClick returns false because a month row bound to an empty bean has no click
        // listener.
        assertFalse(month.itemView.performClick())

        val day = ShuJyHolder5(detail.findViewById<EasyRecyclerView>(R.id.shJy_recyclerView).recyclerView)
        day.setData(ShuJyBean5.DataBean().apply { typeBankCard = "贷记卡" })
        day.setData(ShuJyBean5.DataBean())
        assertEquals("", day.itemView.text(R.id.tv_type))
        // An empty card type leaves the type icon with no background.
        assertNull(day.itemView.findViewById<View>(R.id.iv_type).background)
    }

    @Test
    fun aMerchantWithOneDeviceUnderAPolicyShowsTheRewardProgress() {
        val intent = intent(SHuDetailActivity::class.java).putExtra("id", "2").putExtra("phone", "13700000002")
            .putExtra("name", "李氏超市连锁店").putExtra("jh", false).putExtra("money", "5600.00")
        val detail = open(SHuDetailActivity::class.java, intent)
        // The seven-character name is cut to its first five characters plus an ellipsis.
        assertEquals("李氏超市连...", detail.window.decorView.text(R.id.name_mengyou_detail))
        // With jh false, the second device slot is GONE and the reward block shows its deadline
        // and a seekbar progress of 12000.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.rl_two).visibility)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ll_hd).visibility)
        assertEquals("奖励截止时间: 2027-03-31", detail.window.decorView.text(R.id.time_end2))
        assertEquals(12000f, detail.findViewById<SignSeekBar>(R.id.seekBar_hd2).progress)
    }

    @Test
    fun aMerchantsDevicesListOpensTheDeviceDetail() {
        val list = open(MachineryListActivity::class.java, intent(MachineryListActivity::class.java).putExtra("mId", "1"))
        // The merchant with id 1 has four devices. Row 3 passes its serial and terminal kind as
        // mSn and mAppPos.
        assertEquals(4, list.adapter.count)
        val rows = list.findViewById<EasyRecyclerView>(R.id.rvList).recyclerView
        assertEquals(View.INVISIBLE, row(rows, 1).findViewById<View>(R.id.tv_hd2).visibility)
        row(rows, 3).performClick()
        val device = shadowOf(list).nextStartedActivity
        assertEquals("SN5004", device.getStringExtra("mSn"))
        assertEquals("传统POS", device.getStringExtra("mAppPos"))
    }

    @Test
    fun deviceDetailShowsItsPolicyChartAndTradesByMonth() {
        val intent = intent(HdongDetailActivity::class.java).putExtra("mSn", "SN5001").putExtra("mAppPos", "智能POS")
            .putExtra("mTrue", true)
        val device = open(HdongDetailActivity::class.java, intent)
        val screen = device.window.decorView
        assertEquals("智能POS (SN5001)", screen.text(R.id.sn_jijv))
        assertEquals("奖励截止时间: 2027-06-30", screen.text(R.id.time_end))
        assertEquals("99", screen.text(R.id.earn_money))
        // With mTrue set, the policy fills the earnings text and the progress of 30000. The chart
        // has two bars, and the header shows the later one, 18000.
        assertEquals(30000f, device.findViewById<SignSeekBar>(R.id.seekBar_hd).progress)
        assertEquals(listOf(12000f, 18000f), bars(device.findViewById(R.id.combinedChart12)))
        assertEquals("交易额 ¥ 18000.00", screen.text(R.id.jye_sh_jijv))
        assertEquals(2, device.adapter.count)

        device.findViewById<View>(R.id.sh_month_jijv).performClick()
        // Newest first again, so position 1 is the earlier month, matching the first bar's 12000.
        pick(1)
        assertEquals("2026年11月", screen.text(R.id.time_sh_jijv))
        assertEquals(1, device.adapter.count)
        val trade = shownRow(device.findViewById<EasyRecyclerView>(R.id.shJy_recyclerView_jijv).recyclerView, 0)
        assertEquals("交易额: 12000.00", trade.text(R.id.trade_sh2))
    }

    @Test
    fun theMonthControlsDoNothingWhileTheMonthListFailed() {
        // Both month-list requests fail with the same message. The test taps both month controls
        // afterwards and checks only that this message is the latest toast.
        backend.fail("GET /api/merchant/merchantTradeGroupMonth", "服务维护中")
        backend.fail("GET /api/merchant/deviceTradeMonth", "服务维护中")
        open(SHuDetailActivity::class.java, intent(SHuDetailActivity::class.java).putExtra("id", "1"))
            .findViewById<View>(R.id.sh_month).performClick()
        open(HdongDetailActivity::class.java, intent(HdongDetailActivity::class.java).putExtra("mSn", "SN5001"))
            .findViewById<View>(R.id.sh_month_jijv).performClick()
        assertEquals("服务维护中", latestToast())
    }

    @Test
    fun aDeviceWithoutAPolicyShowsNoRewardBlock() {
        val intent = intent(HdongDetailActivity::class.java).putExtra("mSn", "SN5002").putExtra("mAppPos", "智能POS")
            .putExtra("mTrue", false)
        val device = open(HdongDetailActivity::class.java, intent)
        assertEquals(View.GONE, device.findViewById<View>(R.id.ll_hd_jijv).visibility)
        // With mTrue false, no policy request appears in the log, and the trade list stays empty.
        assertFalse(backend.requests().any { it.contains("getDevicePolicyBySn") })
        assertEquals(0, device.adapter.count)
    }
}
