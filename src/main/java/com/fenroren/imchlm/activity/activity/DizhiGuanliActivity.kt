/*
 * Lists the user's saved addresses and opens AddDizhiActivity from the add button. The list is
 * fetched again on every onResume, so addresses added on that screen show up on return.
 */
package com.fenroren.imchlm.activity.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.AddressListBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_dizhi_guanli.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.adapter.DiZhiGuanLiAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

class DizhiGuanliActivity : BaseActivity() {
    override fun setLayoutId(): Int = R.layout.activity_dizhi_guanli
    lateinit var adapter: DiZhiGuanLiAdapter

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("地址管理")
        initView()
        add_dizhi.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent=Intent(this@DizhiGuanliActivity,AddDizhiActivity::class.java)
                this@DizhiGuanliActivity.startActivity(intent)
            }

        })
    }

    private fun initView() {
        adapter= DiZhiGuanLiAdapter(this)
        dizhi_recyclerView.adapter=adapter
        val linearLayoutManager= LinearLayoutManager(this)
        dizhi_recyclerView.layoutManager=linearLayoutManager
    }

    /**
     * Calls getList each time the screen resumes, including the first time it is shown.
     */
    override fun onResume() {
        super.onResume()
        getList()
    }

    /**
     * Clears the adapter before adding the fetched addresses, so repeated resumes replace the list
     * rather than stacking copies.
     */
    fun getList() {
            UserMapper.myAddress(object : OkGoStringCallBack<AddressListBean>(this, AddressListBean::class.java) {
                override fun onSuccess2Bean(bean: AddressListBean) {
                    adapter.clear()
                    adapter.addAll(bean.data)
                }

            })
    }
}
