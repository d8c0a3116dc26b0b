/*
 * Tests the device transfer screens, the device counts screen and its monthly detail against the
 * backend. The SN field is filled through MNScanManager's preset result, and searches use an SN
 * range and 20-row pages. Rows are ticked singly or all at once, then the transfer dialog sends
 * the ticked SNs. The backend's transfers record and the device lists of both accounts afterwards
 * show the result. A private devices field is read by reflection, so the selection state can be
 * checked directly.
 */
package com.fenroren.imchlm.activity.activity

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.SnHuBean2
import com.github.mikephil.charting.charts.CombinedChart
import com.google.zxing.client.android.MNScanManager
import com.jude.easyrecyclerview.EasyRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DeviceManagementTest : MerchantsTest() {

    @Suppress("UNCHECKED_CAST")
    private fun devices(activity: HuaBo2Activity) =
        HuaBo2Activity::class.java.getDeclaredField("devices").apply { isAccessible = true }.get(activity) as List<SnHuBean2>

    @Test
    fun devicesAreScannedSelectedAndTransferredToAnAlly() {
        grantCameraAndStorage()
        val activity = open(HuaBo2Activity::class.java, intent(HuaBo2Activity::class.java))
        val list = activity.findViewById<RecyclerView>(R.id.rv_hb2)
        assertEquals(5, list.adapter!!.itemCount)
        assertEquals(View.GONE, row(list, 0).findViewById<View>(R.id.iv_gq).visibility)
        // Row 2 shows iv_gq; row 0 does not.
        assertEquals(View.VISIBLE, row(list, 2).findViewById<View>(R.id.iv_gq).visibility)
        // A row rebound to a device with no limit time (SN2002) keeps no earlier device's time.
        @Suppress("UNCHECKED_CAST") val rows = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // One holder is bound to position 2 and then to 3, to check that rebinding clears the
        // limit time.
        val holder = rows.createViewHolder(list, 0).also { rows.bindViewHolder(it, 2); rows.bindViewHolder(it, 3) }
        assertEquals("", holder.itemView.findViewById<TextView>(R.id.time_hb).text.toString())

        activity.findViewById<View>(R.id.huabo2).performClick()
        // A transfer with nothing ticked is refused at once.
        assertEquals("请选择划拨的SN编号", latestToast())

        // Presets one scan result; the second scan has none preset and reports a cancelled scan.
        MNScanManager.setNextResult("SN2001")
        activity.findViewById<View>(R.id.scan_guanli5).performClick()
        settle()
        assertEquals("SN2001", activity.findViewById<EditText>(R.id.etSn_guanli5).text.toString())
        activity.findViewById<View>(R.id.scan2_guanli6).performClick()
        settle()
        assertEquals("取消扫码!", latestToast())
        activity.findViewById<View>(R.id.search_guanli2).performClick()
        settle()
        // Search sends startSn from the scanned field, an empty endSn, and page 0 with size 20.
        assertTrue(backend.requests().last().contains("startSn=SN2001&endSn=&size=20&page=0"))

        activity.findViewById<View>(R.id.quanxuan2).performClick()
        assertTrue(devices(activity).all { it.isSelect })
        activity.findViewById<View>(R.id.quanxuan2).performClick()
        // Select-all is a toggle: the first tap ticks every device, the second clears them all.
        assertTrue(devices(activity).none { it.isSelect })
        // Ticks row 1, which is SN2002, the only SN in the transfer body.
        row(list, 1).findViewById<View>(R.id.q_check).performClick()

        activity.findViewById<View>(R.id.huabo2).performClick()
        val dialog = latestDialog()
        dialog.findViewById<View>(R.id.tv_ensure_hb).performClick()
        // The dialog refuses an empty account before sending anything.
        assertEquals("请输入对方账号", latestToast())
        dialog.findViewById<EditText>(R.id.et_account_hb).setText("13600000001")
        dialog.findViewById<CheckBox>(R.id.cb_change_hb).isChecked = true
        dialog.findViewById<View>(R.id.tv_ensure_hb).performClick()
        settle()
        assertEquals("划拨成功", latestToast())
        assertTrue(activity.isFinishing)
        val transfer = backend.collection("transfers")[0].asJsonObject
        assertEquals("13600000001", transfer["phone"].asString)
        // The ticked change box is stored as the string true.
        assertEquals("true", transfer["change"].asString)
        assertEquals("[\"SN2002\"]", transfer["body"].toString())
    }

    /** Drags the list to its end and lets go there. */
    private fun dragToTheEnd(list: RecyclerView) {
        // setScrollState is private, so it is reached by reflection; a drag that ends idle at the
        // list's end is what loads the next page here.
        val state = RecyclerView::class.java.getDeclaredMethod("setScrollState", Int::class.java).apply { isAccessible = true }
        state(list, RecyclerView.SCROLL_STATE_DRAGGING)
        list.scrollBy(0, 100000)
        state(list, RecyclerView.SCROLL_STATE_IDLE)
        settle()
    }

    @Test
    fun scrollingToTheEndShowsEachNextPageAndAFailedSearchSaysSo() {
        reseed { seed ->
            val devices = seed.getAsJsonObject("collections").getAsJsonObject("merchants").getAsJsonArray("devices")
            // Adds 40 copies with SNs SN9001 to SN9040 ("%03d" turns 1 into 001), giving 45
            // devices.
            for (n in 1..40) devices.add(devices[0].asJsonObject.deepCopy().apply { addProperty("sn", "SN9%03d".format(n)) })
        }
        val activity = open(HuaBo2Activity::class.java, intent(HuaBo2Activity::class.java))
        val list = activity.findViewById<RecyclerView>(R.id.rv_hb2)
        repeat(2) { dragToTheEnd(list) }
        list.scrollBy(0, 100000)
        // At 20 per page, 45 devices fill pages 0, 1 and 2, so two drags load them all and the
        // last index is 44.
        assertEquals(44, (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition())

        // The server's own message is not shown; the toast is a generic network error, and the
        // list is emptied.
        backend.fail("GET /api/device/list", "服务维护中")
        activity.findViewById<View>(R.id.search_guanli2).performClick()
        settle()
        assertEquals("网络错误", latestToast())
        assertEquals(0, list.childCount)
    }

    @Test
    fun aRangeKeepsItsDevicesAndATransferMovesThemToTheNamedAccount() {
        logIn("13800000001", "123456")
        val activity = open(HuaBo2Activity::class.java, intent(HuaBo2Activity::class.java))
        activity.findViewById<EditText>(R.id.etSn_guanli5).setText("SN1001")
        activity.findViewById<EditText>(R.id.etSn6_guanli).setText("SN1002")
        activity.findViewById<View>(R.id.search_guanli2).performClick()
        settle()
        // The range from SN1001 to SN1002 returns both ends.
        assertEquals(listOf("SN1001", "SN1002"), devices(activity).map { it.sn })
        row(activity.findViewById(R.id.rv_hb2), 0).findViewById<View>(R.id.q_check).performClick()
        activity.findViewById<View>(R.id.huabo2).performClick()
        latestDialog().findViewById<EditText>(R.id.et_account_hb).setText("13800000002")
        latestDialog().findViewById<View>(R.id.tv_ensure_hb).performClick()
        settle()
        // Reopens the screen each time, so the list reflects whoever is logged in now.
        fun sns() = devices(open(HuaBo2Activity::class.java, intent(HuaBo2Activity::class.java))).map { it.sn }
        // After the transfer SN1001 is gone from the first account.
        assertEquals(listOf("SN1002", "SN2001", "SN2002", "SN3001"), sns())
        logIn("13800000002", "654321")
        // The named account now holds SN1001, and HuaBoActivity's static list shows the same.
        assertEquals(listOf("SN1001"), sns())
        open(HuaBoActivity::class.java)
        assertEquals(listOf("SN1001"), HuaBoActivity.list.map { it.sn })
    }

    @Test
    fun theAllysTransferScreenSendsTheTickedDevices() {
        val activity = open(HuaBoActivity::class.java)
        activity.findViewById<View>(R.id.tv_huabo).performClick()
        assertEquals("请选择划拨的SN编号", latestToast())
        // On this screen tapping the row itself ticks the device.
        row(activity.findViewById<EasyRecyclerView>(R.id.rv_hua_bo).recyclerView, 0).performClick()
        activity.findViewById<View>(R.id.tv_huabo).performClick()
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.et_account_hb).setText("13600000002")
        dialog.findViewById<View>(R.id.tv_ensure_hb).performClick()
        settle()
        assertEquals("划拨成功", latestToast())
        val transfer = backend.collection("transfers")[0].asJsonObject
        assertEquals("13600000002", transfer["phone"].asString)
        // The body holds the SN of the ticked first row.
        assertEquals("[\"${HuaBoActivity.list[0].sn}\"]", transfer["body"].toString())
    }

    @Test
    fun aDeviceTypeRowOfTheCountsOpensItsMonthlyDetail() {
        // The counts screen is opened with id 1.
        val counts = open(ZhongDuanNumActivity::class.java, intent(ZhongDuanNumActivity::class.java).putExtra("id", "1"))
        row(counts.findViewById(R.id.rv_zd), 0).performClick()
        val detail = open(ZhongDuanDetailActivity::class.java, shadowOf(counts).nextStartedActivity)
        val chart = detail.findViewById<CombinedChart>(R.id.combinedChart2)
        // The chart has one bar per month: 5, 6 and 8.
        assertEquals(listOf(5f, 6f, 8f), chart.data.barData.dataSets[0].values.map { it.y })
        // The x formatter maps index 2, the last bar, to its month.
        assertEquals("2026-12", chart.xAxis.valueFormatter.getFormattedValue(2f, chart.xAxis))
        assertEquals(3, detail.adapter.count)
        val month = row(detail.findViewById<EasyRecyclerView>(R.id.zhongduan_recyclerView).recyclerView, 0)
        // The month list runs newest first: row 0 shows 8, the chart's last bar.
        assertEquals("8台", month.findViewById<TextView>(R.id.tv_num_zd).text.toString())
    }
}
