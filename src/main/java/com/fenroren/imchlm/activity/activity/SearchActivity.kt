/*
 * Search screen with two tabs, each backed by a fragment, with mType recording which tab is
 * selected. Tapping a tab recolors both labels, swaps which underline view is visible and switches
 * the fragment container. Pressing the keyboard's search key hides the keyboard, logs a
 * tab-specific stats event and posts the query on EventBus, prefixed "aa" or "bb" so subscribers
 * can tell the tabs apart. initPrePare creates the fragments and shows the first before setList
 * attaches the editor listener.
 */
package com.fenroren.imchlm.activity.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.support.v4.app.Fragment
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.fenroren.imchlm.R
import com.fenroren.imchlm.fragment.fragment.FragmentHelper
import com.fenroren.imchlm.fragment.fragment.SearchMyFragment
import com.fenroren.imchlm.fragment.fragment.SearchShFragment
import com.tencent.stat.StatService

import java.util.Properties

import npay.npay.yinmengyuan.base.BaseActivity

import org.greenrobot.eventbus.EventBus

class SearchActivity : BaseActivity() {
    override fun startAction() {
        showLeftBackButton()
        val layout = findViewById<LinearLayout>(R.id.search_bar3)
        layout.visibility = View.VISIBLE
        initPrePare()
        setList()

    }

    private fun setList() {
        // Only the search action is consumed; any other action returns false so the editor keeps
        // its default handling.
        findViewById<EditText>(R.id.search_name3).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {   //检测软键盘的搜索键
                    val imm = (findViewById<EditText>(R.id.search_name3).context.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
                    // Uses the currently focused view's window token; the non-null assertion
                    // throws if nothing holds focus.
                    imm.hideSoftInputFromWindow(getCurrentFocus()!!.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
                    searchList(findViewById<EditText>(R.id.search_name3).text.toString())
                    return true
                }
                return false
            }
        })
    }
    /**
     * Only "aa" takes the first branch; any other mType counts as the second tab. For example, tab
     * "bb" with text "tea" posts "bbtea".
     */
    private fun searchList(text: String) {
        if (mType == "aa") {
            val properties = Properties()
            properties.setProperty("name", "服务模块服务商点击")
            StatService.trackCustomKVEvent(this, "click_service_fuwushang", properties)
            EventBus.getDefault().post("aa${text}")
        } else {
            val properties = Properties()
            properties.setProperty("name", "服务模块商户点击")
            StatService.trackCustomKVEvent(this, "click_service_shanghu", properties)
            EventBus.getDefault().post("bb${text}")
        }
    }

    /**
     * Index 0 holds SearchMyFragment and index 1 holds SearchShFragment; the switchFragment calls
     * pick them by these indices.
     */
    val fragments = arrayListOf<Fragment>()
    @SuppressLint("ResourceType")
    private fun initPrePare() {
        fragments.add(SearchMyFragment())
        fragments.add(SearchShFragment())
        // Shows index 0 at start, matching the default mType of "aa".
        FragmentHelper.switchFragment(supportFragmentManager, fragments, 0, R.id.fl_search, 0, 0)
        findViewById<RelativeLayout>(R.id.rl_search_mengyou).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Selecting the first tab highlights its label, shows its underline view and hides
                // the other one.
                mType = "aa"
                findViewById<TextView>(R.id.tv_search_mengyou).setTextColor(Color.parseColor("#EA6102"))
                findViewById<TextView>(R.id.tv_search_sh).setTextColor(Color.parseColor("#333333"))
                findViewById<View>(R.id.view).visibility = View.VISIBLE
                findViewById<View>(R.id.view2).visibility = View.GONE
                FragmentHelper.switchFragment(supportFragmentManager, fragments, 0, R.id.fl_search, 0, 0)
            }

        })
        findViewById<RelativeLayout>(R.id.rl_search_sh).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Mirror of the first tab: mType "bb", the second label highlighted, view2 shown
                // and fragment index 1.
                mType = "bb"
                findViewById<TextView>(R.id.tv_search_mengyou).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.tv_search_sh).setTextColor(Color.parseColor("#EA6102"))
                findViewById<View>(R.id.view).visibility = View.GONE
                findViewById<View>(R.id.view2).visibility = View.VISIBLE
                FragmentHelper.switchFragment(supportFragmentManager, fragments, 1, R.id.fl_search, 0, 0)
            }

        })
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_search
    }

    /**
     * Changed only by the tab clicks; searchList reads it to choose the event name and the prefix.
     */
    var mType: String = "aa"
}
