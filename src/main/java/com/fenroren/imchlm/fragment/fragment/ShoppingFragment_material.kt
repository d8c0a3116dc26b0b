/*
 * Loads goods categories, shows them as a four-column title grid, and builds one QuanBuFragment
 * page per category in vp_shopping. initTitle sends the request before initAdapter runs. The
 * adapter field is used only inside the success callback. The categories live in the companion
 * list, which all instances share, and each entry's isSelect flag marks the highlighted title.
 * Swiping to a page or tapping a title selects exactly that index and redraws the grid. A tap also
 * moves the pager, which keeps the title index equal to the page index.
 */
package com.fenroren.imchlm.fragment.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.MyFragmentPagerAdapter
import com.fenroren.imchlm.activity.adapter.RvTitleAdapter
import com.fenroren.imchlm.activity.bean.GoodCateBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import java.util.ArrayList

import kotlinx.android.synthetic.main.shopping_materials_layout.*

import npay.npay.yinmengyuan.fragment.fragment.QuanBuFragment
import npay.npay.yinmengyuan.mapper.UserMapper

class ShoppingFragment_material : Fragment() {
    /**
     * Title-grid adapter. The local pager adapter in setSlidingTabsAndViewPager has the same name,
     * which is why that method qualifies references to this one.
     */
    lateinit var adapter: RvTitleAdapter
    /**
     * One page per category, in the same order as list.
     */
    private var fragmentList = mutableListOf<Fragment>()

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.shopping_materials_layout, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTitle()
        initAdapter()
    }

    private fun initAdapter() {
        adapter = RvTitleAdapter(context!!)
        rv_title_shopping.adapter = adapter
        val manager = GridLayoutManager(context!!, 4)
        manager.orientation = GridLayoutManager.VERTICAL
        rv_title_shopping.layoutManager = manager
    }

    private fun initTitle() {
        UserMapper.getGoodCate(object : OkGoStringCallBack<GoodCateBean>(context!!, GoodCateBean::class.java, false) {
            override fun onSuccess2Bean(bean: GoodCateBean) {
                // The view may be gone (screen left) before the answer comes.
                if (view == null) return
                // Marks the first category as selected to match pager page 0; an empty list has none.
                bean.data.firstOrNull()?.isSelect = true
                list.clear()
                list.addAll(bean.data)
                adapter.clear()
                adapter.addAll(list)
                // Cleared so that a reload keeps no pages from an earlier response.
                fragmentList.clear()
                for (i in 0 until bean.data.size) {
                    val fragment = QuanBuFragment()
                    val name = bean.data[i].name
                    // Each page gets its category name as its type; a null name throws here.
                    fragment.setType(name!!)
                    fragmentList.add(fragment)
                }
                // Runs only after fragmentList is filled, so the pager starts with every category
                // page.
                setSlidingTabsAndViewPager()
            }
        })
    }

    private fun setSlidingTabsAndViewPager() {
        // This local adapter shadows the field; this.adapter further down refers to the title
        // grid.
        val adapter = MyFragmentPagerAdapter(childFragmentManager, fragmentList)
        vp_shopping.setOffscreenPageLimit(0)
        vp_shopping.adapter = adapter
        vp_shopping.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            // Keeps the grid in step with swipes. For example, landing on page 2 leaves only
            // list[2] selected.
            override fun onPageSelected(position: Int) {
                for (i in 0 until list.size) {
                    list[i].isSelect = i == position
                }
                this@ShoppingFragment_material.adapter.notifyDataSetChanged()
            }
        })
        // Registered after the data arrives, so title taps act only once the pager has its pages.
        this.adapter.setOnItemClickListener(object : RecyclerArrayAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                for (index in 0 until list.size) {
                    list[index].isSelect = index == position
                }
                this@ShoppingFragment_material.adapter.notifyDataSetChanged()
                // Switches pages without animation. If the page changes, onPageSelected runs and
                // sets the same selection again.
                vp_shopping.setCurrentItem(position, false)
            }
        })
    }

    companion object {
        /**
         * Static, so it outlives any single fragment and is shared by every instance; each
         * response clears and refills it.
         */
        var list = java.util.ArrayList<GoodCateBean.DataBean>()
    }
}
