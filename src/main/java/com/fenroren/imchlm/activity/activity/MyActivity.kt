/*
 * Hosts the main screen, where five bottom tabs each swap one of five fragments into the fl_main
 * container through FragmentHelper.switchFragment. startAction starts the stats service and
 * registers the push alias. It then builds the fragment list, shows the home fragment and
 * publishes the activity through the companion instance. Each resume asks the server whether the
 * home fragment should show a red dot. The back key has to be pressed twice to finish the
 * activity.
 */
package com.fenroren.imchlm.activity.activity

import android.annotation.SuppressLint
import android.support.v4.app.Fragment
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import cn.jpush.android.api.JPushInterface

import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.JpushMsg
import com.fenroren.imchlm.activity.bean.RedBean
import com.fenroren.imchlm.base.BaseApplication
import com.fenroren.imchlm.fragment.fragment.FragmentHelper
import com.fenroren.imchlm.fragment.fragment.ShoppingFragment
import com.fenroren.imchlm.fragment.fragment.TongXunLuFragment
import com.fenroren.imchlm.fragment.fragment.TreasureFragment
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import com.tencent.stat.StatService

import kotlinx.android.synthetic.main.activity_my.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.fragment.AFragment
import npay.npay.yinmengyuan.fragment.fragment.DFragment
import npay.npay.yinmengyuan.mapper.UserMapper

class MyActivity : BaseActivity() {
    /**
     * Time in milliseconds of the last back press that showed the toast; starting at 0 means the
     * first press always exceeds the 1000 ms gap.
     */
    private var exitTime: Long = 0
    /**
     * Holds home, contacts, treasure, shopping and mine at indices 0 to 4 in the order
     * initFragmentList adds them; the tab listeners and onResume index into it, so that order has
     * to match the tabs.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()

    companion object {
        // Set at the end of startAction so MySetActivity can finish this screen on logout. Nothing
        // sets it back to null.
        var instance: MyActivity? = null
    }

    @SuppressLint("ResourceType")
    override fun startAction() {
        StatService.startStatService(this,"YOUR_MTA_APP_KEY","3.4.7")

        // The push alias is the phone number stored by BaseApplication, so pushes are addressed to
        // this user.
        JPushInterface.setAlias(this, BaseApplication.getPhone(this), mAliasCallback)
        // The list has to be filled before the next line reads index 0 from it.
        initFragmentList()
        FragmentHelper.switchFragment(supportFragmentManager, fragmentList, 0, R.id.fl_main, 0, 0)
        toolbar.visibility = View.GONE
        initClick()
        // With the "a123" extra the activity opens straight on the shopping tab
        val openShop = intent.getStringExtra("a123")
        if (!openShop.isNullOrEmpty()) {
            toolbar.visibility = View.GONE
            showRightIcon()
            // Index 3 is the ShoppingFragment.
            FragmentHelper.switchFragment(supportFragmentManager, fragmentList, 3, R.id.fl_main, 0, 0)
        }
        // Assigned last, so instance stays null until startAction has finished.
        instance = this@MyActivity

    }

    @SuppressLint("ResourceType")
    private fun initClick() {
        // Every tab hides the toolbar and then switches to its own index; performance and mine
        // also set a centred title, and performance, shopping and mine call showRightIcon.
        home.setOnClickListener {
            toolbar.visibility = View.GONE
            FragmentHelper.switchFragment(supportFragmentManager, fragmentList, 0, R.id.fl_main, 0, 0)
        }
        servce.setOnClickListener {
            toolbar.visibility = View.GONE
            FragmentHelper.switchFragment(supportFragmentManager, fragmentList, 1, R.id.fl_main, 0, 0)
        }
        performance.setOnClickListener {
            toolbar.visibility = View.GONE
            setTitleCenter("业绩")
            showRightIcon()
            FragmentHelper.switchFragment(supportFragmentManager, fragmentList, 2, R.id.fl_main, 0, 0)
        }
        shopping.setOnClickListener {
            toolbar.visibility = View.GONE
            showRightIcon()
            FragmentHelper.switchFragment(supportFragmentManager, fragmentList, 3, R.id.fl_main, 0, 0)
        }
        mine.setOnClickListener {
            toolbar.visibility = View.GONE
            setTitleCenter("我的")
            showRightIcon()
            FragmentHelper.switchFragment(supportFragmentManager, fragmentList, 4, R.id.fl_main, 0, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the dot is refreshed whenever the user returns to this screen.
        UserMapper.showred(object : OkGoStringCallBack<RedBean>(this@MyActivity, RedBean::class.java, false) {
            override fun onSuccess2Bean(bean: RedBean) {
                if (bean.data.isShowRedDot) {
                    // The cast assumes index 0 is an AFragment; any exception from the cast or
                    // from setMessage is caught and ignored, leaving the dot as it was.
                    try {
                        (fragmentList[0] as AFragment).setMessage(bean.data.isShowRedDot)
                    } catch (e: Exception) {
                    }
                } else {
                    // No red dot from the server: fall back to the unread push message count
                    UserMapper.jPushNum(object : OkGoStringCallBack<JpushMsg>(this@MyActivity, JpushMsg::class.java, false) {
                        override fun onSuccess2Bean(bean: JpushMsg) {
                            try {
                                // Any positive count, for example 3, turns the dot on; 0 or a
                                // negative count clears it.
                                if (bean.data > 0) {
                                    (fragmentList[0] as AFragment).setMessage(true)
                                } else {
                                    (fragmentList[0] as AFragment).setMessage(false)
                                }
                            } catch (e: Exception) {
                            }
                        }
                    })
                }
            }
        })
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_my
    }

    /**
     * Creates new fragment instances; startAction calls this once.
     */
    private fun initFragmentList() {
        val homeFragment = AFragment()
        val contactsFragment = TongXunLuFragment()
        val treasureFragment = TreasureFragment()
        val shoppingFragment = ShoppingFragment()
        val mineFragment = DFragment()
        fragmentList.add(homeFragment)
        fragmentList.add(contactsFragment)
        fragmentList.add(treasureFragment)
        fragmentList.add(shoppingFragment)
        fragmentList.add(mineFragment)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the down event of the back key is handled here; all other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            // Back has to be pressed twice within a second to close the app
            if (System.currentTimeMillis() - exitTime > 1000) {
                Toast.makeText(applicationContext,"再按一次关闭应用", Toast.LENGTH_SHORT).show()
                exitTime = System.currentTimeMillis()
            } else {
                finish()
            }
            // Returning true consumes the key, so the default back behaviour never runs for this
            // event.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
