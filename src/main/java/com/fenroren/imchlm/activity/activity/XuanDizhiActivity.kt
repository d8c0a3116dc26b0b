/*
 * Lets the user pick one of their addresses. onResume reloads the list each time the screen shows,
 * so an address added in AddDizhiActivity appears on return. The reply is kept in addresses and
 * copied into the adapter. A tap looks its row up in addresses, packs it into the result intent
 * and finishes.
 */
package com.fenroren.imchlm.activity.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView

import com.jude.easyrecyclerview.EasyRecyclerView
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.AddressListBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.adapter.DiZhiGuanLiAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * 选择地址: the user's addresses (an address can be added); the one tapped goes back to the confirm-order screen as
 * result 2 with its receiver and phone ("name"), full address ("address") and "id".
 */
class XuanDizhiActivity : BaseActivity() {

    lateinit var adapter: DiZhiGuanLiAdapter
    /**
     * Copy of the rows the adapter shows, cleared and refilled with each reply in the same order,
     * so a tapped position maps to the same address.
     */
    private val addresses = ArrayList<AddressListBean.DataBean>()

    override fun setLayoutId(): Int = R.layout.activity_dizhi_guanli

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("选择地址")
        adapter = DiZhiGuanLiAdapter(this)
        val list = findViewById<EasyRecyclerView>(R.id.dizhi_recyclerView)
        list.setLayoutManager(LinearLayoutManager(this))
        list.setAdapter(adapter)
        adapter.setOnItemClickListener { position ->
            val address = addresses[position]
            val data = Intent()
            // Receiver and phone are joined with two spaces into the single line the caller shows.
            data.putExtra("name", address.receiverName + "  " + address.phone)
            // The four place parts are joined in province, city, district, street order with no
            // separator between them.
            data.putExtra("address", address.province + address.city + address.district + address.addr)
            data.putExtra("id", address.id.toString())
            setResult(2, data)
            finish()
        }
        findViewById<TextView>(R.id.add_dizhi).setOnClickListener {
            startActivity(Intent(this, AddDizhiActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here rather than once at start is what brings in an address added on the add
        // screen after it closes.
        UserMapper.myAddress(object : OkGoStringCallBack<AddressListBean>(this, AddressListBean::class.java) {
            override fun onSuccess2Bean(bean: AddressListBean) {
                addresses.clear()
                addresses.addAll(bean.data)
                adapter.clear()
                adapter.addAll(addresses)
            }
        })
    }
}
