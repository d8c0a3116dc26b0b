/*
 * Tests the home tab, AFragment, hosted by AppTest on the default backend data or on routes
 * replaced through answer. It checks the figures, lists, award block, rate tier, notice badge and
 * device count that the tab shows. It checks the screens and StatService events its shortcuts
 * start, and the customer-service popup with its window dimming and dial numbers. It also checks
 * the chain of ad dialogs shown on opening, answers that arrive after removal, and a setMessage
 * call made before the view exists.
 */
package npay.npay.yinmengyuan.fragment.fragment

import android.support.v4.app.FragmentActivity
import android.content.Intent
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenroren.imchlm.AppTest
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.ActivityDetailActivity
import com.fenroren.imchlm.activity.activity.HotactivityActivity
import com.fenroren.imchlm.activity.activity.HuaBo2Activity
import com.fenroren.imchlm.activity.activity.InformActivity
import com.fenroren.imchlm.activity.activity.Kefu2Activity
import com.fenroren.imchlm.activity.activity.MessageActivity
import com.fenroren.imchlm.activity.activity.NoobActivity
import com.fenroren.imchlm.activity.activity.ShanghuKuozhanActivity
import com.fenroren.imchlm.activity.activity.ShouYiActivity
import com.fenroren.imchlm.activity.activity.SummerActivity
import com.fenroren.imchlm.activity.activity.ToutiaoDetailActivity
import com.fenroren.imchlm.activity.activity.YaoqingMengyouActivity
import com.fenroren.imchlm.activity.activity.YeJiActivity
import com.fenroren.imchlm.base.BaseApplication
import com.hejunlin.superindicatorlibray.LoopViewPager
import com.jude.easyrecyclerview.EasyRecyclerView
import com.tencent.stat.StatService
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeTabTest : AppTest() {

    /**
     * Reassigned by show; the helpers below read from the latest host.
     */
    lateinit var host: FragmentActivity

    /**
     * Hosts the fragment and returns it with its own type, so tests can reach members such as
     * mPopupWindow.
     */
    private fun <F : Fragment> show(fragment: F): F {
        host = host(fragment)
        return fragment
    }

    private fun text(id: Int) = host.findViewById<TextView>(id).text.toString()

    private fun visible(id: Int) = host.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Removes and returns the next started intent, so two calls return two different intents.
     */
    private fun started(): Intent = shadowOf(host).nextStartedActivity

    /**
     * Returns the resource id the drawable was created from, used to tell the icon states apart.
     */
    private fun resOf(drawable: android.graphics.drawable.Drawable) = shadowOf(drawable).createdFromResId

    /**
     * Lists the DialogFragments currently in the host's fragment manager, used to follow the ad
     * dialogs.
     */
    private fun dialogs() = host.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    @Test
    fun homeTabShowsTheStandInsData() {
        show(AFragment())
        assertEquals("125800.50", text(R.id.jiaoyi_zongliang))
        // The income sits inside fixed text, with two spaces on each side and the 元 unit.
        assertEquals("累计收益  3560.25  元", text(R.id.jiaoyi_jinzhang))
        assertTrue(visible(R.id.ll_award))
        assertEquals("年终激励活动", text(R.id.title_award))
        assertEquals("1288.50", text(R.id.awardIncome))
        assertEquals("36", text(R.id.allUser))
        assertEquals("12", text(R.id.allUserDb))
        assertEquals("您的提现已到账", text(R.id.inform))
        assertEquals("2026-12-15 10:20", text(R.id.inform_time))
        // The second notice is cut after 20 characters and ends with ...
        assertEquals("您有一台新机具已划拨到您的账户，请及时完...", text(R.id.inform2))
        // Each of the three lists holds three entries from the backend data.
        assertEquals(3, host.findViewById<LoopViewPager>(R.id.viewpager).adapter!!.count)
        assertEquals(3, host.findViewById<EasyRecyclerView>(R.id.rv_headline).adapter.itemCount)
        assertEquals(3, host.findViewById<RecyclerView>(R.id.rv_hot).adapter!!.itemCount)
        // Step 3 of the rate tier lights the second tier; red notice at location "1"; the five seeded devices have no merchant.
        assertEquals(R.mipmap.water_wan5s, resOf(host.findViewById<ImageView>(R.id.water3).background))
        assertTrue(visible(R.id.red1))
        assertEquals("有奖", text(R.id.red1))
        assertFalse(visible(R.id.red0))
        assertTrue(visible(R.id.rlNum))
        assertEquals("5", text(R.id.tvNums))
    }

    @Test
    fun theEyeHidesAndRestoresTheVolume() {
        show(AFragment())
        val eye = host.findViewById<ImageView>(R.id.xinghao_btn2)
        eye.performClick()
        // The eye replaces the volume with *** and switches its own icon; a second click restores
        // both.
        assertEquals("***", text(R.id.jiaoyi_zongliang))
        assertEquals(R.mipmap.biyan, resOf(eye.drawable))
        eye.performClick()
        assertEquals("125800.50", text(R.id.jiaoyi_zongliang))
        assertEquals(R.mipmap.kaiyan, resOf(eye.drawable))
    }

    @Test
    fun shortcutsOpenTheirScreens() {
        show(AFragment())
        val targets = listOf(R.id.a_right_icon to MessageActivity::class.java, R.id.shanghu_kuozhan to ShanghuKuozhanActivity::class.java,
                R.id.jiaoyi_zongliang to YeJiActivity::class.java, R.id.jiaoyi_jinzhang to ShouYiActivity::class.java,
                R.id.yaoqing_mengyou to YaoqingMengyouActivity::class.java, R.id.rl_inform to InformActivity::class.java,
                R.id.jiju_guanli to HuaBo2Activity::class.java, R.id.noob to NoobActivity::class.java,
                R.id.ll_more_huodong to HotactivityActivity::class.java)
        for ((id, screen) in targets) {
            host.findViewById<View>(id).performClick()
            // started() takes each intent as it comes, so every shortcut is checked against its
            // own click.
            assertEquals(screen.name, started().component!!.className)
        }
        // Nine shortcuts were clicked, but only the last seven events are compared, in click
        // order.
        assertEquals(listOf("click_news", "click_shanghudengji", "click_yeji_yeji", "click_yeji_shouyi", "click_invite",
                "click_machinery_manage", "click_activity"), StatService.getEvents().takeLast(7).map { it.id })

        host.findViewById<View>(R.id.ll_award).performClick()
        val award = started()
        assertEquals(SummerActivity::class.java.name, award.component!!.className)
        // The award screen receives the two user counts shown on the tab as its all and db extras.
        assertEquals("36", award.getStringExtra("all"))
        assertEquals("12", award.getStringExtra("db"))

        host.findViewById<View>(R.id.lianmeng_jiangtang).performClick()
        // These two taps only show toasts; the next intent taken further down is the headline
        // row's.
        assertEquals("正在开发中...", latestToast())
        host.findViewById<View>(R.id.water3).performClick()
        // The tier tap shows the condition for the rate instead of opening a screen.
        assertEquals("需激活3台机具可享万5", latestToast())

        // Row 1 of the headlines passes its url and title, plus the fixed mTit title, to
        // ToutiaoDetailActivity.
        row(host.findViewById<EasyRecyclerView>(R.id.rv_headline).recyclerView, 1).performClick()
        val headline = started()
        assertEquals(ToutiaoDetailActivity::class.java.name, headline.component!!.className)
        assertEquals("http://news.example/toutiao/2", headline.getStringExtra("url"))
        assertEquals("智能POS费率调整说明", headline.getStringExtra("title"))
        assertEquals("头条详情", headline.getStringExtra("mTit"))

        row(host.findViewById(R.id.rv_hot), 0).performClick()
        val activity = started()
        assertEquals(ActivityDetailActivity::class.java.name, activity.component!!.className)
        assertEquals("精彩活动1", activity.getStringExtra("title"))
        assertEquals(1765586400000L, activity.getLongExtra("time", 0))
    }

    @Test
    fun customerServicePopupDialsAndOpensTheService() {
        val home = show(AFragment())
        val kefu = host.findViewById<ImageView>(R.id.kefu_home)
        kefu.performClick()
        assertTrue(home.mPopupWindow!!.isShowing)
        // Opening the popup dims the host window to half alpha and swaps the icon background;
        // closing it restores 1.0 and the other icon.
        assertEquals(0.5f, host.window.attributes.alpha)
        assertEquals(R.mipmap.kefu6, resOf(kefu.background))

        home.mPopupWindow!!.contentView.findViewById<View>(R.id.kefu_cx).performClick()
        // This row dials a fixed number, and the popup stays open afterwards.
        assertEquals("tel:13800000000", started().dataString)
        assertTrue(home.mPopupWindow!!.isShowing)

        // No hotline saved yet: the fallback number; closing the popup undoes the dimming.
        home.mPopupWindow!!.contentView.findViewById<View>(R.id.kefu_rx).performClick()
        // peek reads without removing, so the started() call that follows still gets this same
        // ACTION_DIAL intent.
        assertEquals(Intent.ACTION_DIAL, shadowOf(host).peekNextStartedActivity().action)
        assertEquals("tel:010-55550100", started().dataString)
        assertFalse(home.mPopupWindow!!.isShowing)
        assertEquals(1.0f, host.window.attributes.alpha)
        assertEquals(R.mipmap.kefu5, resOf(kefu.background))

        // Once a hotline is stored in BaseApplication, the same row dials it instead of the
        // fallback.
        BaseApplication.setHotline(host, "400-800-1234")
        kefu.performClick()
        home.mPopupWindow!!.contentView.findViewById<View>(R.id.kefu_rx).performClick()
        assertEquals("tel:400-800-1234", started().dataString)

        kefu.performClick()
        home.mPopupWindow!!.contentView.findViewById<View>(R.id.kefu_zx).performClick()
        assertEquals(Kefu2Activity::class.java.name, started().component!!.className)
        // The kefu_zx row opens Kefu2Activity and also closes the popup.
        assertFalse(home.mPopupWindow!!.isShowing)
    }

    @Test
    fun theFirstLoginAdLeadsToThePopUpAdsWhoseBannerOpensTheActivity() {
        show(AFragment())
        // single() requires exactly one dialog fragment, the first-login ad, to be showing after
        // the tab opens.
        val first = dialogs().single()
        first.view!!.findViewById<View>(R.id.iv_close).performClick()
        settle()
        // Closing it through iv_close replaces it with exactly one pop-up ad dialog.
        val pop = dialogs().single()
        val banner = pop.view!!.findViewById<Banner>(R.id.iv)
        val pager = banner.getChildAt(0) as ViewPager
        // The banner's first child is its ViewPager, whose adapter count is the number of ads: 2.
        assertEquals(2, pager.adapter!!.count)
        // Rebuilt (as on rotation), the dialog still holds each ad once.
        rebuildView(pop)
        // The count is still 2 after detach and attach, so recreating the view does not add the
        // ads to the banner a second time.
        assertEquals(2, (pop.view!!.findViewById<Banner>(R.id.iv).getChildAt(0) as ViewPager).adapter!!.count)
        (pop.view!!.findViewById<Banner>(R.id.iv).getChildAt(0) as ViewPager).getChildAt(0).performClick()
        settle()
        // Clicking an ad page dismisses every dialog fragment, and ActivityDetailActivity starts
        // with that ad's extras.
        assertTrue(dialogs().isEmpty())
        val detail = started()
        assertEquals(ActivityDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("双十二激活返现", detail.getStringExtra("title"))
        assertEquals(1765586400000L, detail.getLongExtra("time", 0))
        assertEquals("http://activity.example/huodong/1", detail.getStringExtra("url"))
        assertEquals("激活即返50元", detail.getStringExtra("title2"))
        assertEquals("huodong/1s.png", detail.getStringExtra("small"))
    }

    @Test
    fun answersThatComeAfterTheTabIsLeftAreDropped() {
        val home = AFragment()
        leftBeforeTheAnswers(home)
        assertTrue(home.view == null)
    }

    @Test
    fun setMessageShowsWhetherThereAreUnreadMessages() {
        val home = AFragment()
        // MyActivity calls it on resume, possibly before the tab has a view: it throws, and MyActivity drops that call.
        assertTrue(runCatching { home.setMessage(true) }.exceptionOrNull() is IllegalStateException)
        show(home)
        home.setMessage(true)
        // true selects the whitemessage icon, and false the message_white icon.
        assertEquals(R.mipmap.whitemessage, resOf(host.findViewById<ImageView>(R.id.a_right_icon).drawable))
        home.setMessage(false)
        assertEquals(R.mipmap.message_white, resOf(host.findViewById<ImageView>(R.id.a_right_icon).drawable))
    }

    @Test
    fun withoutAwardOrTierTheirBlocksHideAndANoticeOnTheFirstShortcutSkipsTheBadge() {
        // Replaces three routes at once: no award, a tier answer with currentS 0, and a notice at
        // location 0.
        answer("GET /api/index/isShowActivityIncome" to """{"isShow": false}""",
                "GET /api/promotion/promotionCompliance" to """{"supV1": true, "currentS": 0}""",
                "GET /api/index/notice" to """{"location": "0", "notice": "新"}""")
        show(AFragment())
        assertFalse(visible(R.id.ll_award))
        assertFalse(visible(R.id.ll_smart))
        // With this tier answer, both the smart block and view12 are hidden.
        assertFalse(visible(R.id.view12))
        assertEquals("新", text(R.id.red0))
        assertTrue(visible(R.id.red0))
        assertFalse(visible(R.id.red1))
        assertFalse(visible(R.id.rlNum))
        // No countDeviceNoMerchant request is logged, and the count badge stays hidden.
        assertFalse(backend.requests().any { it.startsWith("POST /api/device/countDeviceNoMerchant") })
    }

    @Test
    fun withoutANoticeTheBadgeShowsAThousandDevicesAs999Plus() {
        // The notice answer is JSON null, so neither red badge shows, while a count of 1000 is
        // shown as 999+.
        answer("GET /api/index/notice" to "null", "POST /api/device/countDeviceNoMerchant" to "1000")
        show(AFragment())
        assertFalse(visible(R.id.red1))
        assertTrue(visible(R.id.rlNum))
        assertEquals("999+", text(R.id.tvNums))
        // textSize reads 5 for the capped 999+ badge.
        assertEquals(5f, host.findViewById<TextView>(R.id.tvNums).textSize)
    }
}
