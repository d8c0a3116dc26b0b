/*
 * Shows a list of terminal counts for the id passed in the intent, fetched with
 * `UserMapper.getZdNum2` and appended to a `ZdNumAdapter` in `rv_zd`. `initPrePare` starts the
 * request before `initAdapter` assigns `adapter`, so the lateinit field must be set before the
 * asynchronous callback runs.
 */
package com.fenroren.imchlm.activity.activity

import android.support.v7.widget.LinearLayoutManager

import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.ZdNumAdapter
import com.fenroren.imchlm.activity.bean.ZdBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_zd_num.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class ZhongDuanNumActivity : BaseActivity() {
    lateinit var adapter: ZdNumAdapter
    var mId: String? = null

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("终端数量")
        initPrePare()
        initAdapter()
    }

    private fun initAdapter() {
        // If there was no id, `mId` is null and the adapter receives the text "null".
        adapter = ZdNumAdapter(this, mId.toString())
        rv_zd.adapter = adapter
        val mLinearLayoutManager = LinearLayoutManager(this)
        rv_zd.layoutManager = mLinearLayoutManager
    }

    private fun initPrePare() {
        // Without an "id" extra no request is made and the list stays empty.
        if (intent!!.getStringExtra("id") != null) {
            mId = intent.getStringExtra("id")

            UserMapper.getZdNum2(mId.toString(), object : OkGoStringCallBack<ZdBean>(this,ZdBean::class.java,false){

                override fun onSuccess2Bean(bean: ZdBean) {
                    // Appends the results and does not clear them first.
                    adapter.addAll(bean.data)

                }

            })
        }
    }

    override fun setLayoutId(): Int = R.layout.activity_zd_num
}
