/*
 * Lets the user pick vouchers from a list fetched from the server and returns the ids of the
 * picked ones to the caller. Each onResume reloads the list through UserMapper.myDiscountUnUsed
 * into the companion list and the adapter. The header text marks every voucher as selected. The
 * submit button joins the selected ids and finishes with result code 3. The list and mMoney live
 * in the companion object, so all instances share them and they outlive this screen.
 */
package com.fenroren.imchlm.activity.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView

import com.jude.easyrecyclerview.EasyRecyclerView
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.XuanYouHuiBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.adapter.XuanYouHuiAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * 选择优惠券页面
 */
class XuanYouHuiActivity : BaseActivity() {
    lateinit var adapter: XuanYouHuiAdapter
    var num: Int = 0


    companion  object {
        /**
         * Replaced in full by each getList response; the submit button reads isSelect from these
         * beans.
         */
        var list = arrayListOf<XuanYouHuiBean.DataBean>()
        var mMoney: String? = null
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_xuanyouhui
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("代金券")
        // mMoney is overwritten only when the extra is present, so without it the value left by an
        // earlier screen stays.
        if (intent.getStringExtra("money") != null) {
            mMoney = intent.getStringExtra("money")
        }
        initView()

        findViewById<TextView>(R.id.right_text).setOnClickListener {
            // Marks every loaded voucher as selected and redraws the adapter so the checks appear.
            for (bean in list) {
                bean.isSelect = true
                adapter.notifyDataSetChanged()
            }

        }



        findViewById<TextView>(R.id.change_tijiao).setOnClickListener {
            // Selected ids are joined as "[" + ids + "]", for example ids 3 and 7 give "[3,7]".
            // With nothing selected the result is "[]".
            var xuanzhong = ""
            for (bean in list) {
                if (bean.isSelect) {
                    //选中
                    num++
                    xuanzhong =
                        if (xuanzhong.isEmpty()) "[" + bean.id else "$xuanzhong,${bean.id}"
                }
            }
            xuanzhong = if (xuanzhong.isEmpty()) "[]" else "$xuanzhong]"
            val intent = Intent()
            intent.putExtra("bagIds", xuanzhong)
            // num counts the selected vouchers and is sent as text under the "address" key.
            intent.putExtra("address", num.toString())
            setResult(3, intent)
            finish()
        }


    }

    private fun initView() {
        adapter = XuanYouHuiAdapter(this)
        findViewById<EasyRecyclerView>(R.id.youhui_recyclerView).setAdapter(adapter)
        findViewById<EasyRecyclerView>(R.id.youhui_recyclerView).setLayoutManager(
            LinearLayoutManager(this)
        )

    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the list each time the screen returns to the front, not only
        // when it first opens.
        getList()
    }

    /**
     * 获取可用代金券
     */
    fun getList() {
        UserMapper.myDiscountUnUsed(object :
            OkGoStringCallBack<XuanYouHuiBean>(this@XuanYouHuiActivity, XuanYouHuiBean::class.java, false) {
            override fun onSuccess2Bean(bean: XuanYouHuiBean) {
                // The submit button is shown and enabled only when at least one voucher came back;
                // with an empty result it is hidden.
                if (bean.data.size > 0) {
                    findViewById<TextView>(R.id.change_tijiao).isEnabled = true
                    findViewById<TextView>(R.id.change_tijiao).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.change_tijiao).isEnabled = false
                    findViewById<TextView>(R.id.change_tijiao).visibility = View.GONE
                }


                // The shared list is emptied before it is refilled, so a reload never duplicates
                // entries. The adapter is then rebuilt from that list.
                list.clear()
                list.addAll(bean.data)
                adapter.clear()
                adapter.addAll(list)
            }


        })


    }
}
