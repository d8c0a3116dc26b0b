/*
 * Shows a four-page message screen whose tab bar and ViewPager stay in step, with a right-hand
 * icon that opens Kefu2Activity and a one-time prompt toward the notification settings.
 * startAction builds the tab entities and the fragment list first, because
 * setSlidingTabsAndViewPager hands both to the adapter and the tab bar. Only then does it choose
 * the starting page from the "type" extra. Selecting a tab moves the pager, and a page change
 * moves the highlighted tab back.
 */
package com.fenroren.imchlm.activity.activity

import android.content.Intent
import android.net.Uri
import android.support.v4.app.Fragment
import android.support.v4.app.NotificationManagerCompat
import android.support.v4.view.ViewPager
import android.widget.ImageView
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.MyFragmentPagerAdapter
import com.fenroren.imchlm.activity.entity.TabEntity
import com.fenroren.imchlm.base.BaseApplication
import com.fenroren.imchlm.fragment.fragment.AnnouncementFragment
import com.fenroren.imchlm.fragment.fragment.InformFragment
import com.fenroren.imchlm.fragment.fragment.OrderFragment
import com.fenroren.imchlm.fragment.fragment.UserSignFragment
import kotlinx.android.synthetic.main.activity_message.*
import npay.npay.yinmengyuan.base.BaseActivity

class MessageActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_message
    }
    /**
     * The order of this list fixes each page's index: 0 announcement, 1 inform, 2 order, 3 user
     * sign. The "type" mapping in startAction relies on it.
     */
    private var fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Used as the offscreen page limit, so once the four pages are created none is dropped when
     * moving between them.
     */
    private val fragment_num = 4
    /**
     * These three lists are read together by position. The loop in startAction runs over the
     * number of titles, so each image list needs at least that many entries.
     */
    private val tabbarTitles = listOf("公告", "通知", "订单", "注册")
    private val tabbarSelectImgs = listOf(R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher)
    private val tabbarImgs = listOf(R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher)
    private val mTabEntities = ArrayList<CustomTabEntity>()
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("消息")
        setRightIcon(R.mipmap.lianmeng_kefu2)
        findViewById<ImageView>(R.id.right_icon).setOnClickListener {
            val intent = Intent(this, Kefu2Activity::class.java)
            this.startActivity(intent)
        }
        // The dialog appears only when notifications are off and the stored flag is empty.
        // Choosing the negative button stores "yes", which keeps it from showing again.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            if (BaseApplication.getNotification(this).isEmpty()) {
                showNotification()
            }
        }
        for (i in 0 until tabbarTitles.size) {
            mTabEntities.add(TabEntity(tabbarTitles[i], tabbarSelectImgs[i], tabbarImgs[i]))
        }
        initFragmentList()
        setSlidingTabsAndViewPager()
        // "order" opens page 2, "regist" page 3 and "notice" page 1. A missing or other value
        // leaves the pager on page 0. This runs after the adapter is set, so the index refers to
        // existing pages.
        if (intent.getStringExtra("type") != null) {
            if (intent.getStringExtra("type") == "order") {
                mVp.currentItem = 2

            } else if (intent.getStringExtra("type") == "regist") {
                mVp.currentItem = 3
            } else if (intent.getStringExtra("type") == "notice") {
                mVp.currentItem = 1
            }
        }

    }

    /**
     * The dialog cannot be dismissed with back or an outside touch. Only the negative button
     * stores the flag, so after the positive button it shows again next time if notifications are
     * still off.
     */
    private fun showNotification() {
        MaterialDialog.Builder(this)
                .cancelable(false)
                .backgroundColor(-1)
                .title("通知权限")
                .titleGravity(GravityEnum.CENTER)
                .content("你还没有开启通知权限,开启之后才能及时收到通知信息!")
                .negativeText("忽略")
                .positiveText("确定")
                .canceledOnTouchOutside(false)
                .onNegative { _, _ ->
                    BaseApplication.setNotification(this, "yes")
                }
                .onPositive { _, _ ->
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    // For a package named a.b this gives "package:a.b", which points the settings
                    // screen at this app's own details.
                    intent.data = Uri.parse("package:" + packageName)
                    this@MessageActivity .startActivity(intent)
                }
                .show()
    }
    private fun setSlidingTabsAndViewPager() {
        mVp.offscreenPageLimit = fragment_num
        mVp.adapter = MyFragmentPagerAdapter(supportFragmentManager, fragmentList)
        mTab.setTabData(mTabEntities)
        mTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Passing false jumps straight to the page without the smooth-scroll animation.
                mVp.setCurrentItem(position, false)
            }
            override fun onTabReselect(position: Int) {

            }
        })
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
            override fun onPageSelected(position: Int) {
                // A tab tap causes this callback too; it only sets the tab that is already
                // selected.
                mTab.currentTab = position
            }
        })
    }

    /**
     * Appends without clearing, so a second call would add four more pages.
     */
    fun initFragmentList(){
        fragmentList.add(AnnouncementFragment())
        fragmentList.add(InformFragment())
        fragmentList.add(OrderFragment())
        fragmentList.add(UserSignFragment())
    }
    }
