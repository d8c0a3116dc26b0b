/*
 * Covers the promotion screens: registered users, promotion income and device counts per type,
 * plus how they report a server error and an unreachable server. Screens are opened with open()
 * and their lists read through the inner RecyclerView. Paging is driven by calling onLoadMore or
 * onRefresh followed by settle(). Failures are set on the backend before the screen opens, because
 * the first load runs while the screen opens.
 */
package com.fenroren.imchlm.activity.activity

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.fenroren.imchlm.AppTest
import com.fenroren.imchlm.R
import com.jude.easyrecyclerview.EasyRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class PromotionScreensTest : AppTest() {

    @Test
    fun registeredUsersShowCountsAndPageOn() {
        val activity = open(TuiGuangUserActivity::class.java)
        assertEquals("12人", activity.findViewById<TextView>(R.id.registerUser_num).text.toString())
        assertEquals("9人", activity.findViewById<TextView>(R.id.realNameUser_num).text.toString())
        // Registered users come ten to a page out of 12: one more page brings the count to 12, and
        // a refresh resets it to 10.
        assertEquals(10, activity.adapter.count)
        val list = activity.findViewById<EasyRecyclerView>(R.id.rv_registerUser).recyclerView
        assertEquals("王芳", row(list, 0).findViewById<TextView>(R.id.tg_user_name).text.toString())

        activity.onLoadMore()
        settle()
        assertEquals(12, activity.adapter.count)

        activity.onRefresh()
        settle()
        assertEquals(10, activity.adapter.count)
    }

    @Test
    fun promotionIncomeShowsTotalsAndPagesOfTwenty() {
        val activity = open(TuiGuangListActivity::class.java)
        assertEquals("240.0", activity.findViewById<TextView>(R.id.renz_earnings).text.toString())
        assertEquals("650.0", activity.findViewById<TextView>(R.id.jihuo_earnings).text.toString())
        // Income pages hold 20, and the second page adds the remaining 5, making 25.
        assertEquals(20, activity.adapter.count)
        activity.onLoadMore()
        settle()
        assertEquals(25, activity.adapter.count)
    }

    @Test
    fun deviceCountsListOneRowPerType() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ZhongDuanNumActivity::class.java).putExtra("id", "1")
        val activity = open(ZhongDuanNumActivity::class.java, intent)
        val list = activity.findViewById<RecyclerView>(R.id.rv_zd)
        // Three device types give three rows, each showing its type and its count with a unit
        // suffix.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("智能POS", row(list, 0).findViewById<TextView>(R.id.zd_type).text.toString())
        assertEquals("8台", row(list, 0).findViewById<TextView>(R.id.zd_num).text.toString())
    }

    @Test
    fun aFailingAnswerShowsTheServersMessage() {
        // The failure is set before open, so the summary request made while opening receives it.
        // The server's message becomes the toast, and the count field stays empty.
        backend.fail("GET /api/promotion/promotionDetailSum", "统计服务维护中")
        val activity = open(TuiGuangUserActivity::class.java)
        assertEquals("统计服务维护中", latestToast())
        assertEquals("", activity.findViewById<TextView>(R.id.registerUser_num).text.toString())
    }

    @Test
    fun anUnreachableServerShowsANetworkError() {
        // With the backend stopped, the request fails at the network level, and the screen shows
        // its fixed network-error toast instead of a server message.
        backend.stop()
        open(TuiGuangListActivity::class.java)
        assertEquals("网络异常，请稍后重试", latestToast())
    }
}
