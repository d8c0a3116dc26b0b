/*
 * Checks the contacts tab, search and the user's details against the data MerchantsTest provides.
 * The contacts fragment is added to a bare FragmentActivity, and settle() lets its list load.
 * Clicking a row opens a card dialog whose button starts another activity, as does the tab's
 * search bar; both starts are read from the host's shadow. Search enters part of a name into one
 * shared box, first on the allies tab and then on the merchants tab. The test checks that the
 * second search leaves the first tab's result in place.
 */
package com.fenroren.imchlm.activity.activity

import android.support.v4.app.FragmentActivity
import android.view.View
import com.fenroren.imchlm.R
import com.fenroren.imchlm.fragment.fragment.TongXunLuFragment
import com.jude.easyrecyclerview.EasyRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SearchAndContactsTest : MerchantsTest() {


    @Test
    fun contactsTabListsTheAlliesAndShowsAnAllysCard() {
        val host = open(FragmentActivity::class.java)
        val contacts = TongXunLuFragment()
        // commitNow attaches the fragment at once, so contacts.view exists before settle() and the
        // assertions that follow.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, contacts).commitNow()
        settle()
        assertEquals(3, contacts.adapter.count)
        val rows = contacts.view!!.findViewById<EasyRecyclerView>(R.id.rv_txl).recyclerView
        assertEquals("86000.0", row(rows, 0).text(R.id.value1))
        row(rows, 0).performClick()
        // The card is the most recent dialog, and its texts are read from its window's decor view.
        val card = latestDialog().window!!.decorView
        assertEquals("赵敏", card.text(R.id.tv_name_txl))
        assertEquals("盟友: 5人", card.text(R.id.tv_companions_txl))
        assertEquals("有机具", card.text(R.id.tv_device_txl))
        card.findViewById<View>(R.id.tv_huabo_txl).performClick()
        assertEquals(HuaBoActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        contacts.view!!.findViewById<View>(R.id.ll_search_txl).performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun searchFindsAlliesOnTheFirstTabAndMerchantsOnTheSecondByPartOfTheName() {
        val search = open(SearchActivity::class.java, intent(SearchActivity::class.java))
        search(search.findViewById(R.id.search_name3), "孙")
        val allies = search.findViewById<EasyRecyclerView>(R.id.rv_search_my).recyclerView
        assertEquals(1, allies.adapter!!.itemCount)
        assertEquals("13600000003", row(allies, 0).text(R.id.phone_my))

        // Switching to the merchants tab shows view2, and the same search box then searches
        // merchants.
        search.findViewById<View>(R.id.rl_search_sh).performClick()
        settle()
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.view2).visibility)
        search(search.findViewById(R.id.search_name3), "李氏")
        val merchants = search.findViewById<EasyRecyclerView>(R.id.rv_search_sh).recyclerView
        assertEquals(1, merchants.adapter!!.itemCount)
        val merchant = row(merchants, 0)
        // The growth text keeps its sign, negative here.
        assertEquals("增幅: -3%", merchant.text(R.id.zf_shu_fragment))
        assertEquals(1, allies.adapter!!.itemCount)
    }

    @Test
    fun myDetailsShowTheLoggedInUser() {
        val details = open(MydetialActivity::class.java, intent(MydetialActivity::class.java))
        val screen = details.window.decorView
        assertEquals("张三", screen.text(R.id.tv_name_my))
        assertEquals("ZS8801", screen.text(R.id.tv_code_my))
        assertEquals("13900000000", screen.text(R.id.tv_inviter_my))
    }
}
