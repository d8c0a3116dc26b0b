/*
 * Opens four detail screens through AppTest.open, mostly with hand-built intents, and checks what
 * they show. MsgDetail is checked twice. With an mStatus extra, its copy button is visible and
 * puts that value on the system clipboard with a toast; without one, the button is gone and a long
 * click on the content raises no toast. MoneyDetailActivity maps its type extra to one of two
 * labels and appends 元 to its amounts. AskDetialActivity and HistoryEventActivity are checked for
 * their title and content.
 */
package com.fenroren.imchlm.web

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.fenroren.imchlm.AppTest
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.AskDetialActivity
import com.fenroren.imchlm.activity.activity.HistoryEventActivity
import com.fenroren.imchlm.activity.activity.MoneyDetailActivity
import com.fenroren.imchlm.activity.activity.MsgDetail
import org.junit.Assert.assertEquals
import org.junit.Test

class DetailScreensTest : AppTest() {


    @Test
    fun messageDetailShowsTheMessageAndCopiesTheSn() {
        val detail = open(MsgDetail::class.java, starting(MsgDetail::class.java)
            .putExtra("tit", "机具划拨").putExtra("msg", "您有1台机具已划拨到账").putExtra("mStatus", "SN20261101001"))
        assertEquals("信息详情", detail.text(R.id.title_text))
        assertEquals("机具划拨", detail.text(R.id.msg_title))
        assertEquals("您有1台机具已划拨到账", detail.text(R.id.msg_content))
        val copy = detail.findViewById<View>(R.id.copy_content)
        assertEquals(View.VISIBLE, copy.visibility)
        // The clipboard is read back with no settle() in between, so the copy has to be complete
        // when the click handler returns.
        copy.performClick()
        val clipboard = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SN20261101001", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("SN号已复制", latestToast())
    }

    @Test
    fun messageWithoutSnHidesTheCopyButton() {
        val detail = open(MsgDetail::class.java, starting(MsgDetail::class.java)
            .putExtra("tit", "系统通知").putExtra("msg", "今晚系统维护"))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.copy_content).visibility)
        detail.findViewById<View>(R.id.msg_content).performLongClick()
        // Expects null from latestToast(), so without an mStatus extra the long click must not
        // raise a toast.
        assertEquals(null, latestToast())
    }

    @Test
    fun balanceRecordShowsTheRecordItIsGiven() {
        val record = open(MoneyDetailActivity::class.java, starting(MoneyDetailActivity::class.java)
            .putExtra("type", "less").putExtra("money", "1234.50").putExtra("sm", "提现到尾号8888的银行卡")
            .putExtra("bd", "200.00").putExtra("time", "2026-11-01").putExtra("type2", "提现")
            .putExtra("time2", "2026-11-01 10:20:30"))
        fun text(id: Int) = record.findViewById<TextView>(id).text.toString()
        assertEquals("明细详情", text(R.id.title_text))
        // The type extra less gives 支出 here, while add gives 收益 on the second screen opened
        // further down.
        assertEquals("支出", text(R.id.bd_detail5))
        // Both amounts are shown with 元 appended; for example, the bd extra 200.00 becomes
        // 200.00元.
        assertEquals("200.00元", text(R.id.bdMoney_detail5))
        assertEquals("1234.50元", text(R.id.money_detail5))
        assertEquals("提现到尾号8888的银行卡", text(R.id.sm_detail))
        assertEquals("提现", text(R.id.type_detail5))
        assertEquals("2026-11-01", text(R.id.time_detail5))
        assertEquals("2026-11-01 10:20:30", text(R.id.time_detail6))

        // A second instance with only the type extra set; only its label is checked, so the
        // missing amount and time extras must not stop the screen from opening.
        val income = open(MoneyDetailActivity::class.java, starting(MoneyDetailActivity::class.java).putExtra("type", "add"))
        assertEquals("收益", income.findViewById<TextView>(R.id.bd_detail5).text.toString())
    }

    @Test
    fun questionAndPastEventsShowWhatTheyAreGiven() {
        val ask = open(AskDetialActivity::class.java, starting(AskDetialActivity::class.java)
            .putExtra("content", "机具激活后多久返现？激活次月15日前到账。"))
        assertEquals("问题详情", ask.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals("机具激活后多久返现？激活次月15日前到账。", ask.findViewById<TextView>(R.id.content).text.toString())
        // Opened without an intent of the test's own, so only the fixed title is asserted.
        val events = open(HistoryEventActivity::class.java)
        assertEquals("历史活动", events.findViewById<TextView>(R.id.title_text).text.toString())
    }
}
