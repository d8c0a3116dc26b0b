/*
 * Checks the message centre's four pager tabs, the read marking sent before each message detail
 * opens, the notification permission dialog and a failing notice list. The helpers go from the
 * ViewPager's MyFragmentPagerAdapter to a tab fragment, its view and its EasyRecyclerView. Row
 * taps pass through StringUtils.isFastClick, so pause() comes before each tapped message row.
 */
package com.fenroren.imchlm.activity.activity

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.fenroren.imchlm.AppTest
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.MyFragmentPagerAdapter
import com.fenroren.imchlm.base.BaseApplication
import com.fenroren.imchlm.fragment.fragment.MsgListFragment
import com.flyco.tablayout.CommonTabLayout
import com.jude.easyrecyclerview.EasyRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class MessageCentreTest : AppTest() {

    /**
     * getItem returns the adapter's fragment at that index. Its view exists only once the fragment
     * is created, hence the !! in page.
     */
    private fun tab(activity: MessageActivity, index: Int) = (activity.findViewById<ViewPager>(R.id.mVp).adapter as MyFragmentPagerAdapter).getItem(index)

    private fun page(activity: MessageActivity, index: Int) = tab(activity, index).view!!

    private fun list(activity: MessageActivity, index: Int) = page(activity, index).findViewById<EasyRecyclerView>(R.id.msg_list).recyclerView

    private fun rowText(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** Lets StringUtils.isFastClick take the next tap: it reads the wall clock, which the looper's clock doesn't move. */
    private fun pause() {
        // idleFor runs posted work on the looper, while the sleep moves the wall clock that the
        // guard reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Thread.sleep(1100)
    }

    @Test
    fun theFourTabsShowTheStandInsMessages() {
        val activity = open(MessageActivity::class.java)
        assertEquals(4, activity.findViewById<ViewPager>(R.id.mVp).adapter!!.count)
        // Ten notices to a page; showing the list's end asks for the next one.
        val notices = tab(activity, 1) as MsgListFragment<*>
        // Only the first page has loaded when the fragment is first read. The settle() further
        // down brings in the next page of two, making twelve.
        assertEquals(10, notices.adapter.count)
        assertEquals("平台公告1", rowText(row(list(activity, 0), 0), R.id.title_announcement))
        assertEquals("系统通知", rowText(row(list(activity, 1), 1), R.id.type_inform))
        assertEquals("500.00元", rowText(row(list(activity, 1), 0), R.id.title_inform))
        assertEquals("订单已发货", rowText(row(list(activity, 2), 0), R.id.title_order))
        val registrations = page(activity, 3)
        assertEquals("已激活", rowText(row(registrations.findViewById(R.id.rv_new_sh), 0), R.id.jyl_xsh))
        assertEquals("未购买", rowText(row(registrations.findViewById(R.id.rv_new_my), 1), R.id.jyl_xmy))
        settle()
        assertEquals(12, notices.adapter.count)
        // This shows that a page=1, size=10 request was made.
        assertTrue(backend.requests().contains("GET /api/message/indexList?page=1&size=10"))

        // Tapping tab child 2 moves the pager to page 2, and the right icon starts customer
        // service.
        activity.findViewById<CommonTabLayout>(R.id.mTab).getChildAt(2).performClick()
        assertEquals(2, activity.findViewById<ViewPager>(R.id.mVp).currentItem)
        activity.findViewById<View>(R.id.right_icon).performClick()
        assertEquals(Kefu2Activity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theTypeExtraOpensItsTab() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MessageActivity::class.java).putExtra("type", "regist")
        // The regist type extra opens page index 3.
        assertEquals(3, open(MessageActivity::class.java, intent).findViewById<ViewPager>(R.id.mVp).currentItem)
    }

    @Test
    fun readingAMessageIsRecordedThenItOpens() {
        val activity = open(MessageActivity::class.java)
        pause()
        // The tap first marks message 1 read in the backend, then starts MsgDetail with the title,
        // the text and the serial as mStatus.
        row(list(activity, 1), 1).performClick()
        settle()
        assertEquals("已读", backend.collection("messages").get(1).asJsonObject.get("msgStatus").asString)
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(MsgDetail::class.java.name, detail.component!!.className)
        assertEquals("您有一台新机具已划拨到您的账户，请及时完成绑定", detail.getStringExtra("tit"))
        assertEquals("机具 SN00000123 已划拨给您。", detail.getStringExtra("msg"))
        assertEquals("SN00000123", detail.getStringExtra("mStatus"))

        pause()
        // Row 0 of the same tab is a withdrawal notice, which opens TiXianMsgActivity with time,
        // amount and bank instead.
        row(list(activity, 1), 0).performClick()
        settle()
        val withdrawal = shadowOf(activity).nextStartedActivity
        assertEquals(TiXianMsgActivity::class.java.name, withdrawal.component!!.className)
        assertEquals("2026-12-15 10:20", withdrawal.getStringExtra("time"))
        assertEquals("500.00", withdrawal.getStringExtra("money"))
        assertEquals("招商银行(尾号1234)", withdrawal.getStringExtra("where"))

        val order = row(list(activity, 2), 0)
        assertEquals(View.VISIBLE, order.findViewById<View>(R.id.dot_order).visibility)
        // In the orders tab, tv_read marks the message read and opens its detail. The row is
        // fetched again because the list is rebound without the dot.
        order.findViewById<View>(R.id.tv_read).performClick()
        settle()
        assertEquals("已读", backend.collection("messages").get(2).asJsonObject.get("msgStatus").asString)
        assertEquals(View.GONE, row(list(activity, 2), 0).findViewById<View>(R.id.dot_order).visibility)
        assertEquals("SN00000403", shadowOf(activity).nextStartedActivity.getStringExtra("mStatus"))

        row(list(activity, 0), 2).performClick()
        settle()
        // Announcements record reading as a read boolean, not as a status string.
        assertTrue(backend.collection("announcements").get(2).asJsonObject.get("read").asBoolean)
        assertEquals(View.GONE, row(list(activity, 0), 2).findViewById<View>(R.id.dot_announcement).visibility)
        val announcement = shadowOf(activity).nextStartedActivity
        assertEquals("平台公告3", announcement.getStringExtra("tit"))
        assertEquals("第3号公告：系统将于周末升级维护。", announcement.getStringExtra("msg"))

        row(page(activity, 3).findViewById(R.id.rv_new_my), 0).performClick()
        // A registrations row starts a dial with a tel: URI.
        assertEquals("tel:13600000001", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun withNotificationsOffTheDialogAsksOnceAndIgnoringIsRemembered() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        open(MessageActivity::class.java)
        // With notifications off, the dialog shows as the activity opens, and its negative button
        // stores yes in BaseApplication.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("通知权限", dialog.titleView.text.toString())
        dialog.getActionButton(DialogAction.NEGATIVE).performClick()
        assertEquals("yes", BaseApplication.getNotification(app))
    }

    @Test
    fun aFailingNoticeListShowsTheServersMessage() {
        backend.fail("GET /api/message/indexList", "消息服务维护中")
        val activity = open(InformActivity::class.java)
        assertEquals("消息服务维护中", latestToast())
        // A failing request leaves the list empty and toasts the server's message.
        assertEquals(0, activity.findViewById<EasyRecyclerView>(R.id.msg_list).adapter.itemCount)
    }
}
