/*
 * Shows the cart and starts checkout from it. onResume fetches the cart again each time the screen
 * is shown and puts the rows both in entries and in the adapter. The settle button reads the
 * isSelect flag of the objects in entries, so a tick counts only if it is set on those shared
 * objects. Ticked entries are copied into GouWuCheYiXuanBean.ListBean items and passed to
 * QueRenDingDanActivity with type "gouwuche".
 */
package com.fenroren.imchlm.activity.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView
import android.widget.Toast

import com.jude.easyrecyclerview.EasyRecyclerView
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.GouWuCheAdapter
import com.fenroren.imchlm.activity.bean.GouWuCheBean
import com.fenroren.imchlm.activity.bean.GouWuCheYiXuanBean
import com.fenroren.imchlm.mapper.ShangPingMapper
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity

/**
 * 购物车: what the user put into the cart, reloaded each time the screen comes back; the ticked entries go to the
 * confirm-order screen in cart mode.
 */
class GouWuCheActivity : BaseActivity() {

    lateinit var adapter: GouWuCheAdapter
    /**
     * Holds the cart as last loaded. It is cleared and refilled on every successful load, so rows
     * from an earlier fetch never linger.
     */
    private val entries = ArrayList<GouWuCheBean.DataBean>()

    override fun setLayoutId(): Int = R.layout.activity_gouwuche

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("购物车")
        adapter = GouWuCheAdapter(this)
        val list = findViewById<EasyRecyclerView>(R.id.gouwuche_recyclerView)
        list.setLayoutManager(LinearLayoutManager(this))
        list.setAdapter(adapter)
        findViewById<TextView>(R.id.gwc_jiesuan).setOnClickListener {
            // Each chosen item carries the id, number, price, image and name. For example, a cart
            // of three entries with one ticked gives a list of one.
            val chosen = entries.filter { it.isSelect }
                .map { GouWuCheYiXuanBean.ListBean(it.id, it.number, it.price, it.imageAddr, it.name) }
            if (chosen.isEmpty()) {
                Toast.makeText(this, "请选择要结算的商品", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val intent = Intent(this, QueRenDingDanActivity::class.java)
            intent.putExtra("type", "gouwuche")
            // The chosen list is copied into a new ArrayList before it goes into the bean that
            // travels in the intent.
            intent.putExtra("bean", GouWuCheYiXuanBean(ArrayList(chosen)))
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        ShangPingMapper.myCart(object : OkGoStringCallBack<GouWuCheBean>(this, GouWuCheBean::class.java) {
            override fun onSuccess2Bean(bean: GouWuCheBean) {
                // Both lists are replaced rather than appended to, so coming back from checkout
                // shows the cart afresh.
                entries.clear()
                entries.addAll(bean.data)
                adapter.clear()
                adapter.addAll(entries)
            }
        })
    }
}
