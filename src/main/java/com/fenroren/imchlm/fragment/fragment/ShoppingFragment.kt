/*
 * Hosts two child screens in fl_shopping behind a two-tab header, and shows one of two top buttons
 * to match the selected tab. initPrePare puts ShoppingFragment_material at index 0 and
 * ZeroFragment at index 1, then shows index 0. Each tab click restyles both tabs and switches to
 * its own index through FragmentHelper.switchFragment. The material tab shows buyCar and hides
 * orders, and the zero tab does the reverse. buyCar opens GouWuCheActivity and orders opens
 * BargainOrderActivity. The order of the list must match the indices passed to switchFragment.
 */
package com.fenroren.imchlm.fragment.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.BargainOrderActivity
import com.fenroren.imchlm.activity.activity.GouWuCheActivity

import java.util.ArrayList

import kotlinx.android.synthetic.main.shopping_layout.*

class ShoppingFragment : Fragment() {
     // Child screens, looked up by the index passed to switchFragment: 0 is the material screen
     // and 1 is ZeroFragment.
     val fragments: ArrayList<Fragment> = ArrayList()
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.shopping_layout, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPrePare()
        buyCar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                var intent = Intent(context, GouWuCheActivity::class.java)
                startActivity(intent)
            }
        })
        orders.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                var  intent = Intent(context, BargainOrderActivity::class.java)
                startActivity(intent)
            }
        })
    }

    @SuppressLint("ResourceType")
    private fun initPrePare() {
        fragments.add(ShoppingFragment_material())
        fragments.add(ZeroFragment())
        // Shows index 0 before any click, so the first tab's screen is visible on start.
        FragmentHelper.switchFragment(childFragmentManager, fragments, 0, R.id.fl_shopping, 0, 0)
        rl_material.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Styles the material tab as selected and the zero tab as unselected. The zero
                // handler below uses a different pair of drawables.
                rl_material.setBackgroundResource(R.drawable.rl_shape)
                rl_zero.setBackgroundResource(R.drawable.rl_shape2)
                tv_material.setTextColor(Color.parseColor("#FFFFFF"))
                tv_zero.setTextColor(Color.parseColor("#EA6001"))
                FragmentHelper.switchFragment(childFragmentManager, fragments, 0, R.id.fl_shopping, 0, 0)
                // Only the material tab shows the cart button; the order button belongs to the
                // zero tab.
                buyCar.visibility = View.VISIBLE
                orders.visibility = View.GONE
            }
        })
        rl_zero.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Mirror of the material handler, with its own drawables that mark rl_zero as
                // selected.
                rl_material.setBackgroundResource(R.drawable.rl_shape4)
                rl_zero.setBackgroundResource(R.drawable.rl_shape3)
                tv_material.setTextColor(Color.parseColor("#EA6001"))
                tv_zero.setTextColor(Color.parseColor("#FFFFFF"))
                FragmentHelper.switchFragment(childFragmentManager, fragments, 1, R.id.fl_shopping, 0, 0)
                // The zero tab swaps the buttons: orders is visible and buyCar is hidden.
                buyCar.visibility = View.GONE
                orders.visibility = View.VISIBLE
            }
        })
    }
}
