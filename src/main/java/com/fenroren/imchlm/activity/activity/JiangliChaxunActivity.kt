/*
 * Shows a reward query screen with two swipeable pages, each a JiangliFragment, under a tab bar.
 * startAction sets the header, builds one tab entry per title and creates the fragment list, then
 * hands both to the ViewPager adapter and the tab bar. The tab bar and the ViewPager each update
 * the other, so the selected tab and the visible page stay matched. The fragment list must be
 * filled before the adapter is created, and startAction's call order ensures this.
 */
package com.fenroren.imchlm.activity.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.MyFragmentPagerAdapter
import com.fenroren.imchlm.activity.entity.TabEntity

import kotlinx.android.synthetic.main.activity_jiangli_chaxun.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.fragment.JiangliFragment

class JiangliChaxunActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_jiangli_chaxun
    }

    /**
     * Index order here is page order: index 0 pairs with the first tab title.
     */
    private var fragmentList: MutableList<Fragment>  = mutableListOf()
    private val fragment_num: Int = 2
    private val tabbarTitles = listOf("进行中", "已结束")
    /**
     * Only the first tabbarTitles.size (2) entries of each icon list are read, because the loop in
     * startAction runs over the title indices.
     */
    private val tabbarSelectImgs = listOf(R.mipmap.ic_launcher, R.mipmap.ic_launcher,
        R.mipmap.ic_launcher, R.mipmap.ic_launcher)
    private val tabbarImgs = listOf(R.mipmap.ic_launcher, R.mipmap.ic_launcher,
        R.mipmap.ic_launcher, R.mipmap.ic_launcher)

    private val mTabEntities = ArrayList<CustomTabEntity>()
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("奖励查询")
        for (i in tabbarTitles.indices) {
            mTabEntities.add(TabEntity(tabbarTitles[i], tabbarSelectImgs[i], tabbarImgs[i]))
        }
        initFragmentList()
        setSlidingTabsAndViewPager()
    }
    /**
     * 初始化ViewPager切换的内容
     */
    private fun setSlidingTabsAndViewPager() {
        vp.offscreenPageLimit = 40

        val adapter = MyFragmentPagerAdapter(supportFragmentManager, fragmentList)
        // With two pages, a limit of fragment_num keeps both fragments alive when the user
        // switches between them.
        vp.offscreenPageLimit = fragment_num//注意：最好设置成全部，不然初始化之前的Fragment会被销毁
        vp.adapter = adapter
        tab_top.setTabData(mTabEntities)
        tab_top.setOnTabSelectListener(object :OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                // Passing false switches the page without a scroll animation; the page listener
                // below then sets the tab, which already matches.
                vp.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {
            }

        })
        vp.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                tab_top.currentTab = position
            }
        })
    }

    /**
     * 初始化Fragment
     */
    private fun initFragmentList() {
        val fragment1 = JiangliFragment()
        val bundle1 = Bundle()
        // Each fragment gets a "key" argument that matches its tab index: "0" for 进行中 and "1" for
        // 已结束.
        bundle1.putString("key", "0")
        fragment1.arguments = bundle1
        val fragment2 = JiangliFragment()
        val bundle2 = Bundle()
        bundle2.putString("key", "1")
        fragment2.arguments = bundle2
        fragmentList.add(fragment1)
        fragmentList.add(fragment2)
    }
}
