/*
 * Drives the performance screens under Robolectric against the test backend and checks the totals
 * and rows they show. Each test opens a screen or hosts a fragment, then reads its list through
 * the RecyclerView inside the EasyRecyclerView. It clicks, pages or refreshes, calls settle(), and
 * checks what changed. Navigation is checked by taking the next started intent off the
 * application's queue, so expected starts must be consumed in the order they happen. A later open
 * can reuse such an intent as its launch intent, so extras travel between screens just as the app
 * passes them.
 */
package com.fenroren.imchlm.activity.activity

import android.app.Activity
import android.content.Intent
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fenroren.imchlm.AppTest
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.SummerBean
import com.fenroren.imchlm.activity.holder.SummerHolder
import com.fenroren.imchlm.fragment.fragment.TreasureFragment
import com.flyco.tablayout.CommonTabLayout
import com.jude.easyrecyclerview.EasyRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The performance tab, trade volume and its months, income of a device type, activity rewards and rewards. */
class PerformanceScreensTest : AppTest() {

    /**
     * Returns the RecyclerView inside the EasyRecyclerView, which is the list that row() reads
     * item views from.
     */
    private fun Activity.list(id: Int) = findViewById<EasyRecyclerView>(id).recyclerView
    /**
     * Pops the next intent started anywhere in the application and fails unless it targets the
     * given class. If nothing was started, reading the component throws a NullPointerException.
     * The intent is returned so callers can check its extras or open the next screen with it.
     */
    private fun <T : Activity> started(type: Class<T>): Intent {
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        return next
    }

    @Test
    fun performanceTabShowsTheDayOrMonthTotalsAndTheRowsBehindThem() {
        val fragment = TreasureFragment()
        val host = host(fragment)
        val view = fragment.view!!
        assertEquals("356.00", view.text(R.id.tr_all))
        assertEquals("120.00", view.text(R.id.tr_directFR))
        val list = view.findViewById<EasyRecyclerView>(R.id.rv_treasure).recyclerView
        // Two rows back the day totals, and the first row's text3 shows its amount with one
        // decimal.
        assertEquals(2, fragment.adapter.count)
        assertEquals("便利店", row(list, 0).text(R.id.text1))
        assertEquals("80.0", row(list, 0).text(R.id.text3))

        // Expanding the activation section switches the same list to activation rows, which show a
        // count in text3 instead of an amount. Tapping month then keeps that row kind but moves
        // both the total and the counts to monthly figures.
        view.findViewById<View>(R.id.tr_expandActivate).performClick()
        settle()
        assertEquals("李娜", row(list, 0).text(R.id.text1))
        assertEquals("3", row(list, 0).text(R.id.text3))
        view.findViewById<View>(R.id.tr_month).performClick()
        settle()
        assertEquals("8120.00", view.text(R.id.tr_all))
        assertEquals("55", row(list, 0).text(R.id.text3))

        // Both shortcuts start an activity on the click itself, with no settle() needed before the
        // check; the device shortcut also carries an id extra.
        view.findViewById<View>(R.id.tr_user).performClick()
        started(TuiGuangUserActivity::class.java)
        view.findViewById<View>(R.id.tr_device).performClick()
        assertEquals("", started(ZhongDuanNumActivity::class.java).getStringExtra("id"))
    }

    @Test
    fun tradeVolumeListsDeviceTypesWhoseMonthsUnfold() {
        // The first trade row is a device type with its amount. Clicking it passes the type key t1
        // to the detail screen, which is then opened with that same intent.
        val activity = open(YeJiActivity::class.java)
        val channel = row(activity.list(R.id.rv_yeji), 0)
        assertEquals("蓝牙T1", channel.text(R.id.type_channel))
        assertEquals("820000.00", channel.text(R.id.zy_money))
        channel.performClick()
        val next = started(JiaoYiDetailActivity::class.java)
        assertEquals("t1", next.getStringExtra("type"))

        val detail = open(JiaoYiDetailActivity::class.java, next)
        assertEquals("2170000.00", detail.findViewById<TextView>(R.id.jy_money).text.toString())
        assertEquals(2, detail.adapter.count)
        // Each month row already holds its breakdown rows in ll_ljsy, two here, but keeps them
        // GONE until ll_fold2 is clicked.
        val month = row(detail.list(R.id.rv_jiaoyi), 0)
        assertEquals("2026-11", month.text(R.id.time_jiyi5))
        val rows = month.findViewById<LinearLayout>(R.id.ll_ljsy)
        assertEquals(2, rows.childCount)
        assertEquals(View.GONE, rows.visibility)
        month.findViewById<View>(R.id.ll_fold2).performClick()
        assertEquals(View.VISIBLE, rows.visibility)
        assertEquals("盟友", rows.getChildAt(1).text(R.id.name7))
    }

    @Test
    fun incomeOfADeviceTypeShowsItsTotalsAndMonthsPageByPage() {
        // The screen title is the tp extra with a suffix appended, as the assertion below shows.
        val intent = Intent(RuntimeEnvironment.getApplication(), ShouYiXiangQingActivity::class.java)
            .putExtra("tp", "蓝牙T1").putExtra("type", "t1")
        val activity = open(ShouYiXiangQingActivity::class.java, intent)
        assertEquals("蓝牙T1收益", activity.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals("5230.80", activity.findViewById<TextView>(R.id.xq_all).text.toString())
        // Pages hold ten rows and the data has eleven: onLoadMore adds the one left (11), and
        // onRefresh goes back to the first page (10).
        assertEquals(10, activity.adapter.count)
        assertEquals("2026-11", row(activity.list(R.id.rv_income), 0).text(R.id.text1))
        activity.onLoadMore()
        settle()
        assertEquals(11, activity.adapter.count)
        activity.onRefresh()
        settle()
        assertEquals(10, activity.adapter.count)
    }

    @Test
    fun activityRewardsShowTheCountsAndPageTheUsers() {
        // The two counts shown are the all and db extras exactly as passed in.
        val intent = Intent(RuntimeEnvironment.getApplication(), SummerActivity::class.java)
            .putExtra("all", "14").putExtra("db", "5")
        val activity = open(SummerActivity::class.java, intent)
        assertEquals("14", activity.findViewById<TextView>(R.id.summer_regist).text.toString())
        assertEquals("5", activity.findViewById<TextView>(R.id.summer_db).text.toString())
        // The first page has 12 rows, and rows 0 and 1 show the two different status texts, so
        // both status bindings are checked.
        assertEquals(12, activity.adapter.count)
        val first = row(activity.list(R.id.rv_summer), 0)
        assertEquals("王芳", first.text(R.id.summer_user))
        assertEquals("已达标", first.text(R.id.summer_Db))
        assertEquals("未达标", row(activity.list(R.id.rv_summer), 1).text(R.id.summer_Db))
        // A row rebound to a user with no name or phone shows neither of the earlier user's.
        val holder = SummerHolder(activity.list(R.id.rv_summer))
        holder.setData(SummerBean.DataBean().apply { name = "王芳"; phone = "13700000000" })
        holder.setData(SummerBean.DataBean())
        assertEquals("", holder.itemView.text(R.id.summer_user))
        assertEquals("", holder.itemView.text(R.id.summer_phone))
        // The failed load adds no rows. Once the failure is cleared, the next onLoadMore brings
        // the list to 14, the 12 shown plus the 2 remaining.
        backend.fail("GET /api/index/showActivityUser", "服务维护中")
        activity.onLoadMore()
        settle()
        backend.clearFailures()
        activity.onLoadMore()
        settle()
        assertEquals(14, activity.adapter.count)
    }

    @Test
    fun rewardsQueryHasOngoingAndEndedTabs() {
        val activity = open(JiangliChaxunActivity::class.java)
        val pager = activity.findViewById<ViewPager>(R.id.vp)
        // Pages are taken in fragment-manager order, so pages[0] is the ongoing list and pages[1]
        // the ended one. Both views are read before any tab is tapped.
        val pages = activity.supportFragmentManager.fragments.map { it.view!!.findViewById<EasyRecyclerView>(R.id.rv_jiangli).recyclerView }
        val ongoing = row(pages[0], 0)
        assertEquals("冬季激活奖", ongoing.text(R.id.text1))
        assertEquals("300.00", ongoing.text(R.id.text3))
        // Clicking the tab layout's child at index 1 must move the pager to page 1, whose list
        // shows the ended rewards.
        activity.findViewById<CommonTabLayout>(R.id.tab_top).getChildAt(1).performClick()
        assertEquals(1, pager.currentItem)
        assertEquals("秋季冲刺奖", row(pages[1], 0).text(R.id.text1))
    }
}
