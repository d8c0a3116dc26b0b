/*
 * Tests the shop tab's switch between its materials and bargain sub-tabs, and the bargain orders
 * list and detail screens. Most checks read the intent that a tap started through Robolectric's
 * activity shadow and compare its target class and string extras. Orders come from the seeded
 * backend, plus one bargain that startBargain creates through the address screen. The detail
 * screen's rl_free_detail2 button leads to a different screen depending on the order's status.
 */
package com.fenroren.imchlm.activity.activity

import android.support.v7.widget.RecyclerView
import android.view.View
import com.fenroren.imchlm.R
import com.fenroren.imchlm.fragment.fragment.ShoppingFragment
import com.fenroren.imchlm.fragment.fragment.ZeroFragment
import npay.npay.yinmengyuan.fragment.fragment.rebuildView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The shop tab and the bargain orders. */
class BargainOrdersTest : BargainsTest() {

    /**
     * Robolectric removes the intent it returns, so each call consumes one started intent, and a
     * call with no new tap between gets the next one or null.
     */
    private fun started(from: android.app.Activity) = shadowOf(from).nextStartedActivity

    @Test
    fun theShopTabSwitchesBetweenMaterialsAndBargains() {
        logIn("13800000001", "123456")
        val shop = ShoppingFragment().also { host(it) }
        val tab = shop.view!!
        // The cart button belongs to the materials sub-tab: it is visible at first and GONE once
        // the bargain sub-tab is shown.
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.buyCar).visibility)
        tab.findViewById<View>(R.id.rl_zero).performClick()
        settle()
        assertTrue(shop.fragments[1] is ZeroFragment && shop.fragments[1].isVisible)
        assertEquals(View.GONE, tab.findViewById<View>(R.id.buyCar).visibility)
        tab.findViewById<View>(R.id.orders).performClick()
        // With the bargain sub-tab showing, the orders button opens the bargain order list.
        assertEquals(BargainOrderActivity::class.java.name, started(shop.activity!!).component!!.className)

        tab.findViewById<View>(R.id.rl_material).performClick()
        settle()
        // Back on materials, the cart button opens the cart screen.
        tab.findViewById<View>(R.id.buyCar).performClick()
        assertEquals(GouWuCheActivity::class.java.name, started(shop.activity!!).component!!.className)
    }

    @Test
    fun theShopTabsRebuiltViewHoldsItsTabAgain() {
        val shop = ShoppingFragment()
        host(shop)
        rebuildView(shop)
        // After the rebuild, the materials fragment's view again sits directly inside the new
        // fl_shopping container.
        assertTrue(shop.fragments[0].view!!.parent === shop.view!!.findViewById<View>(R.id.fl_shopping))
    }

    @Test
    fun bargainOrdersLeadToTheBargainTheDetailTrackingAndReview() {
        logIn("13800000001", "123456")
        // Creates a bargain on good 1 and keeps the order id that BargainActivity was given.
        val orderId = startBargain("1")
        val orders = launch(BargainOrderActivity::class.java)
        val list = orders.findViewById<RecyclerView>(R.id.rv_orderList)
        // The five rows include the bargain just started, which is row 4.
        assertEquals(5, list.adapter!!.itemCount)

        // An ongoing bargain's row reopens the bargain screen with the order id, plus the extra aa
        // set to bb.
        row(list, 4).performClick()
        val ongoing = started(orders)
        assertEquals(BargainActivity::class.java.name, ongoing.component!!.className)
        assertEquals(orderId, ongoing.getStringExtra("id"))
        assertEquals("bb", ongoing.getStringExtra("aa"))

        val sent = row(list, 1)
        assertEquals("已发货", sent.text(R.id.status_orderList))
        // A shipped order offers tracking but no review button.
        assertEquals(View.GONE, sent.findViewById<View>(R.id.comment_orderDetail2).visibility)
        sent.findViewById<View>(R.id.logistics_orderDetail2).performClick()
        val tracking = started(orders)
        assertEquals(logisticsActivity::class.java.name, tracking.component!!.className)
        // Tracking is keyed by the order id, here 502.
        assertEquals("502", tracking.getStringExtra("id"))
        sent.performClick()
        assertEquals(OrderDetailsActivity::class.java.name, started(orders).component!!.className)

        row(list, 2).findViewById<View>(R.id.comment_orderDetail2).performClick()
        val review = started(orders)
        assertEquals(CommentActivity::class.java.name, review.component!!.className)
        assertEquals("503", review.getStringExtra("id"))
        // The price extra is passed as the string 59.0.
        assertEquals("59.0", review.getStringExtra("price"))
    }

    @Test
    fun anOrdersDetailActsOnItsStatus() {
        logIn("13800000001", "123456")
        val shipped = launch(OrderDetailsActivity::class.java, "id" to "502")
        // For order 502, 69.0 has been cut and 0.0 remains.
        assertEquals("已砍69.0元,还差0.0", shipped.text(R.id.cut_free_detail2))
        assertEquals("已发货", shipped.text(R.id.status_orderDetail2))
        // Row 0 of the helpers list names the first helper who cut the price.
        assertEquals("张伟", row(shipped.findViewById(R.id.rv_free_detail2), 0).text(R.id.name_record))
        shipped.findViewById<View>(R.id.rl_free_detail2).performClick()
        val tracking = started(shipped)
        assertEquals(logisticsActivity::class.java.name, tracking.component!!.className)
        // Tracking also gets the good's image path as the img extra.
        assertEquals("bargain/good3.png", tracking.getStringExtra("img"))

        val failed = launch(OrderDetailsActivity::class.java, "id" to "504")
        // Order 504 timed out, so the same button now offers to start a new bargain.
        assertEquals("超时失败,继续发起砍价", failed.text(R.id.tv_free_detail3))
        failed.findViewById<View>(R.id.rl_free_detail2).performClick()
        val shop = started(failed)
        assertEquals(MyActivity::class.java.name, shop.component!!.className)
        // For the timed-out order the button opens MyActivity with the extra a123, instead of
        // tracking.
        assertEquals("a123", shop.getStringExtra("a123"))
    }
}
