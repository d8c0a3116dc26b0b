/*
 * Shows the user's saved addresses and, when one is tapped, asks the server to start a bargain for
 * the item id received in the intent, using that address. It then opens BargainActivity with the
 * id from the response and closes itself. startAction sets up the list and reads mId. onResume
 * reloads the addresses through getList. getList needs initView to have run first, because adapter
 * is lateinit.
 */
package com.fenroren.imchlm.activity.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.AddressListBean
import com.fenroren.imchlm.activity.bean.InitOrderBean
import com.fenroren.imchlm.base.BaseApplication
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.adapter.DiZhiGuanLiAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

class ChoseCityActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_dizhi_guanli
    }

    /**
     * Created in initView; getList's success callback fills it on every reload.
     */
    lateinit var adapter: DiZhiGuanLiAdapter


    override fun startAction() {


        showLeftBackButton()
        setTitleCenter("选择地址")


        // The item id for the bargain request; it is sent later as "$mId", so a missing extra is
        // sent as the text "null".
        mId = intent.getStringExtra("id")

        initView()

        findViewById<TextView>(R.id.add_dizhi).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(Intent(this@ChoseCityActivity, AddDizhiActivity::class.java))
            }
        })
    }

    private fun initView() {
        adapter = DiZhiGuanLiAdapter(this@ChoseCityActivity)
        findViewById<EasyRecyclerView>(R.id.dizhi_recyclerView).setAdapter(adapter)
        val layoutManager = LinearLayoutManager(this@ChoseCityActivity)
        findViewById<EasyRecyclerView>(R.id.dizhi_recyclerView).setLayoutManager(layoutManager)
    }

    /**
     * Fetches again whenever the screen comes back to the front, including after returning from
     * AddDizhiActivity.
     */
    override fun onResume() {
        super.onResume()
        getList()
    }

    fun getList() {
        UserMapper.myAddress(object : OkGoStringCallBack<AddressListBean>(this, AddressListBean::class.java) {
            override fun onSuccess2Bean(bean: AddressListBean) {
                // Clear followed by addAll replaces the rows instead of appending, so repeated
                // onResume calls do not duplicate addresses.
                adapter.clear()
                adapter.addAll(bean.getData())
                // Re-registered on each load so the listener captures this response's bean, and
                // position indexes the same list that is displayed.
                adapter.setOnItemClickListener(object : RecyclerArrayAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {

                        // Inside the argument list, bean is still the outer AddressListBean, so
                        // the tapped address id comes from it. The inner bean parameter only
                        // shadows it inside onSuccess2Bean.
                        UserMapper.initBargain("app",BaseApplication.getPhone(context), "$mId", "${bean.getData()[position].getId()}", object : OkGoStringCallBack<InitOrderBean>(this@ChoseCityActivity, InitOrderBean::class.java, true) {
                            override fun onSuccess2Bean(bean: InitOrderBean) {
                                val intent = Intent(this@ChoseCityActivity, BargainActivity::class.java)
                                // BargainActivity gets the id from the bargain response, not mId;
                                // the fixed "aa" extra is passed unchanged.
                                intent.putExtra("id", "${bean.getData().getId()}")
                                intent.putExtra("aa", "aa")
                                this@ChoseCityActivity.startActivity(intent)
                                // Finishing takes this picker off the back stack, so pressing back
                                // in BargainActivity does not return here.
                                this@ChoseCityActivity.finish()
                            }
                        })
                    }
                })
            }
        })
    }

    var mId: String? = null
}
