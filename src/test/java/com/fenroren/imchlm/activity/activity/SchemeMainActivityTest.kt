/*
 * Exercises the bargain page reached from a shared VIEW link in three cases: a second user cuts
 * the first user's bargain, a logged-out visitor is sent to login, and a failed real-name check is
 * reported. openLink builds the ACTION_VIEW intent a link would produce, while launch opens the
 * page directly with an order id. The page requests its order only after login and the real-name
 * check pass. Where either check stops it, the tests assert that bargainOrderDetail was never
 * requested.
 */
package com.fenroren.imchlm.activity.activity

import android.content.Intent
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.View
import com.fenroren.imchlm.R
import com.fenroren.imchlm.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The shared bargain page, opened from its link as the manifest's filter opens it. */
class SchemeMainActivityTest : BargainsTest() {

    /**
     * Wraps the link in an ACTION_VIEW intent and sets the class explicitly, so this activity is
     * opened without resolving the intent filter.
     */
    private fun openLink(link: String) =
        open(SchemeMainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, SchemeMainActivity::class.java))

    @Test
    fun aFriendCutsTheSharedBargainFromItsLink() {
        logIn("13800000001", "123456")
        val orderId = startBargain("1")
        // The share link is read from the order the backend stored for startBargain, so the test
        // follows the stored link instead of building one.
        val link = backend.collection("bargainOrders").last().asJsonObject.get("shareJumpUrl").asString
        logIn("13800000002", "654321")
        val page = openLink(link)
        // No cuts yet: 0.0 cut and the full 199.0 still to go, a countdown starting at 23:59:59,
        // and an empty helper list.
        assertEquals("已砍0.0元,还差199.0", page.text(R.id.cut_free_detail5))
        assertEquals("23:59:59", page.text(R.id.RushBuyCountDownTimerView5))
        assertEquals(0, page.findViewById<RecyclerView>(R.id.rv_free_detail5).adapter!!.itemCount)

        page.findViewById<View>(R.id.rl_kanjia5).performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("您帮好友砍掉了49.75元", dialog.window!!.decorView.text(R.id.help_beagrain_price))
        // The confirm button leaves the page: it starts MyActivity with the a123 extra and
        // finishes this activity.
        dialog.findViewById<View>(R.id.help_beagrain_ensure).performClick()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(MyActivity::class.java.name, next.component!!.className)
        assertEquals("a123", next.getStringExtra("a123"))
        assertTrue(page.isFinishing)

        // Reopening by id shows the cut applied, 199.0 − 49.75 = 149.25 left, and the helper row
        // lists the second user with that amount.
        val again = launch(SchemeMainActivity::class.java, "id" to orderId)
        assertEquals("已砍49.75元,还差149.25", again.text(R.id.cut_free_detail5))
        val helper = row(again.findViewById(R.id.rv_free_detail5), 0)
        assertEquals("李四", helper.text(R.id.name_record))
        assertEquals("砍掉49.75元", helper.text(R.id.price_record))
    }

    @Test
    fun loggedOutTheLinkGoesToLoginWithTheOrder() {
        // Clearing the cookie logs the user out. The page then hands the link's bargainOrderId to
        // login as the id extra and finishes.
        BaseApplication.setCookie(app, "")
        val page = openLink("http://share.example/bargain?bargainOrderId=501")
        val login = shadowOf(page).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals("501", login.getStringExtra("id"))
        assertTrue(page.isFinishing)
        assertFalse(backend.requests().any { it.startsWith("GET /api/bargainGood/bargainOrderDetail") })
    }

    @Test
    fun aFailedRealNameCheckShowsWhyAndLoadsNoOrder() {
        logIn("13800000002", "654321")
        backend.fail("POST /api/user/isRealNamed", "请先完成实名认证")
        val page = launch(SchemeMainActivity::class.java, "id" to "501")
        assertEquals("请先完成实名认证", latestToast())
        assertEquals("", page.text(R.id.cut_free_detail5))
        assertFalse(backend.requests().any { it.startsWith("GET /api/bargainGood/bargainOrderDetail") })
    }
}
