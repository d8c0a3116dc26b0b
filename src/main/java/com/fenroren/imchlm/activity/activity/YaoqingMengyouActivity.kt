/*
 * Builds the invite screen's tabs from a server response. UserMapper.getShareUrl returns a list of
 * entries, and each entry adds one tab labelled by showName and one ShareFragment whose type is
 * its name. Tab position i and fragmentList index i therefore refer to the same entry.
 * FragmentHelper.switchFragment puts the chosen fragment into R.id.fl_share, first for index 0 and
 * then on each tab selection.
 */
package com.fenroren.imchlm.activity.activity

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment

import com.fenroren.imchlm.R
import com.fenroren.imchlm.fragment.fragment.FragmentHelper
import com.fenroren.imchlm.fragment.fragment.ShareFragment
import com.fenroren.imchlm.fragment.fragment.bean.ShareTitleBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class YaoqingMengyouActivity : BaseActivity() {
    var mTitleList = ArrayList<String>()
    /**
     * Filled only inside the getShareUrl callback, so it stays empty until the response arrives.
     */
    var fragmentList: MutableList<Fragment> = mutableListOf()
    override fun setLayoutId(): Int {
        return R.layout.activity_yaoqing_mengyou
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("邀请好友")

        UserMapper.getShareUrl(object :
            OkGoStringCallBack<ShareTitleBean>(this, ShareTitleBean::class.java, false) {
            override fun onSuccess2Bean(bean: ShareTitleBean) {
                for (i in 0 until bean.data.size) {
                    findViewById<TabLayout>(R.id.tb).addTab(
                        findViewById<TabLayout>(R.id.tb).newTab()
                            .setText(bean.data.get(i).showName)
                    )
                    val shareFragment = ShareFragment()
                    shareFragment.type = bean.data.get(i).name
                    fragmentList.add(shareFragment)
                }
                // Nothing is shown when the response has no entries. The tab listener is attached
                // only after all tabs are added, so the first tab's automatic selection never
                // reaches it, and index 0 is therefore shown here directly.
                if (fragmentList.size > 0) {
                    FragmentHelper.switchFragment(
                        supportFragmentManager,
                        fragmentList,
                        0,
                        R.id.fl_share,
                        0,
                        0
                    )
                }
                findViewById<TabLayout>(R.id.tb).addOnTabSelectedListener(object :
                    TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(p0: TabLayout.Tab?) {

                    }

                    override fun onTabUnselected(p0: TabLayout.Tab?) {

                    }

                    // Uses the tab's position as the fragment index. This relies on tabs and
                    // fragments being added in the same order above.
                    override fun onTabSelected(tab: TabLayout.Tab?) {

                        if (fragmentList.size > 0) {
                            FragmentHelper.switchFragment(
                                supportFragmentManager,
                                fragmentList,
                                tab!!.position,
                                R.id.fl_share,
                                0,
                                0
                            )
                        }
                    }


                })
            }

        })
    }
}
