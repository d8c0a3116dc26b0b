/*
 * Loads the transferable devices once, into the shared companion list and into the adapter. On a
 * tap of the button it collects the sn of every selected entry into a JSON array and, if none is
 * selected, shows a toast. Otherwise a HuaBoDialog asks for the receiving account and a flag.
 * distributeMany then gets the array as a JSON string, the account, and whether the flag equals
 * "cc". The screen closes after a successful transfer.
 */
package com.fenroren.imchlm.activity.activity

import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView
import android.widget.Toast

import com.jude.easyrecyclerview.EasyRecyclerView
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.SnHuaBean
import com.fenroren.imchlm.base.BaseBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import com.fenroren.imchlm.view.HuaBoDialog

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.adapter.PopListAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

import org.json.JSONArray

/**
 * Device transfer: the devices that can be transferred, ticked in PopListHolder rows (which keep the tick in [list]),
 * then given to another account through HuaBoDialog.
 */
class HuaBoActivity : BaseActivity() {
    companion object {
        /**
         * Because it lives in the companion, it outlives the screen and keeps the last loaded
         * devices, ticks included, until the next successful load replaces it.
         */
        var list: MutableList<SnHuaBean.DataBean> = ArrayList()
    }

    lateinit var adapter: PopListAdapter

    override fun setLayoutId(): Int = R.layout.activity_hua_bo

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("机具划拨")
        adapter = PopListAdapter(this)
        val rv = findViewById<EasyRecyclerView>(R.id.rv_hua_bo)
        rv.setLayoutManager(LinearLayoutManager(this))
        rv.setAdapter(adapter)
        UserMapper.canDistributeList("", "", "", "", object : OkGoStringCallBack<SnHuaBean>(this, SnHuaBean::class.java) {
            override fun onSuccess2Bean(bean: SnHuaBean) {
                // The list is reassigned, not refilled, so the companion and the adapter hold the
                // same objects from the response.
                list = bean.data
                adapter.clear()
                adapter.addAll(list)
            }
        })
        findViewById<TextView>(R.id.tv_huabo).setOnClickListener {
            val sns = JSONArray()
            // sns is built fresh on every tap; for example, ticks on two of five devices give a
            // two-element array.
            list.filter { it.isSelect }.forEach { sns.put(it.sn) }
            if (sns.length() == 0) {
                Toast.makeText(this, "请选择划拨的SN编号", Toast.LENGTH_SHORT).show()
            } else {
                HuaBoDialog(this, HuaBoDialog.HuaBoListener { brAccount, flag ->
                    UserMapper.distributeMany(sns.toString(), brAccount, flag == "cc", object : OkGoStringCallBack<BaseBean>(this, BaseBean::class.java) {
                        override fun onSuccess2Bean(bean: BaseBean) {
                            Toast.makeText(this@HuaBoActivity, "划拨成功", Toast.LENGTH_SHORT).show()
                            finish()
                        }
                    })
                }).show()
            }
        }
    }
}
