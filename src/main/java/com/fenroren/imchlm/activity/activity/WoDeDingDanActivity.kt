/*
 * Shows the user's orders as five pages under a top tab bar, with one DingDanFragment per tab.
 * startAction first builds the tab entries from three parallel lists and then builds the fragment
 * list. It then wires both into the pager and the tab bar. The tab bar and the pager each listen
 * to the other, so a tap or a swipe keeps both on the same index. A cart icon in the header opens
 * GouWuCheActivity.
 */
package com.fenroren.imchlm.activity.activity

import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.MyFragmentPagerAdapter
import com.fenroren.imchlm.activity.entity.TabEntity
import com.fenroren.imchlm.fragment.fragment.DingDanFragment

import kotlinx.android.synthetic.main.activity_wodedingdang.*

import npay.npay.yinmengyuan.base.BaseActivity

class WoDeDingDanActivity : BaseActivity() {

    private val fragment_num = 5
    /**
     * Titles, selected icons and normal icons are read by the same index in startAction. The three
     * lists must keep the same length and the same order as the fragments added in
     * initFragmentList, and a shorter icon list would throw there.
     */
    private val tabbarTitles = listOf("全部", "待付款", "待发货", "已发货", "已失效")
    private val tabbarSelectImgs = listOf(
        R.mipmap.ic_launcher,
        R.mipmap.ic_launcher,
        R.mipmap.ic_launcher,
        R.mipmap.ic_launcher,
        R.mipmap.ic_launcher
    )

    private val tabbarImgs = listOf(
        R.mipmap.ic_launcher,
        R.mipmap.ic_launcher,
        R.mipmap.ic_launcher,
        R.mipmap.ic_launcher,
        R.mipmap.ic_launcher
    )
    /**
     * Filled once by initFragmentList; index i is the page for tab i.
     */
    private var fragmentList: MutableList<Fragment> = mutableListOf()
    private val mTabEntities = ArrayList<CustomTabEntity>()



    override fun setLayoutId(): Int {
        return R.layout.activity_wodedingdang
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("我的订单")

        findViewById<ImageView>(R.id.right_icon).setImageResource(R.mipmap.gouwuche)
        findViewById<ImageView>(R.id.right_icon).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.right_icon).setOnClickListener {
            val intent = Intent(this, GouWuCheActivity::class.java)
            startActivity(intent)
        }

        //加载数据
        for (i in tabbarTitles.indices) {
            // The entries must exist before setSlidingTabsAndViewPager passes them to setTabData.
            // That is why this loop and initFragmentList run ahead of it.
            mTabEntities.add(TabEntity(tabbarTitles[i], tabbarSelectImgs[i], tabbarImgs[i]))
        }
        initFragmentList()
        setSlidingTabsAndViewPager()

    }


    /**
     * 设置 分类页
     */
    private fun setSlidingTabsAndViewPager() {
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, fragmentList)
        vp.offscreenPageLimit = 0
        vp.adapter = adapter


        tab_top.setTabData(mTabEntities)
        tab_top.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Jumps without the slide animation. The onPageSelected that follows sets the same
                // tab again, which only re-selects the tab already shown.
                vp.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {}
        })
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the tab bar on the page reached by swiping.
                tab_top.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun initFragmentList() {
        // Each fragment gets its filter through setType before it is added, and the first one gets
        // an empty type. The order of the adds below decides which tab shows which fragment.
        val allFragment =  DingDanFragment()
        allFragment.setType("")

        val createdFragment =  DingDanFragment()
        createdFragment.setType("Created")


        val payedFragment =  DingDanFragment()
        payedFragment.setType("Payed")

        val sentFragment =  DingDanFragment()
        sentFragment.setType("Sent")

        val canceledFragment =   DingDanFragment()
        canceledFragment.setType("Canceled")

        fragmentList.add(allFragment)
        fragmentList.add(createdFragment)
        fragmentList.add(payedFragment)
        fragmentList.add(sentFragment)
        fragmentList.add(canceledFragment)
    }


}
