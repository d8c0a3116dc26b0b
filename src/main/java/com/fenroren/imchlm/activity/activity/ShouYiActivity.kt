/*
 * Shows the user's earnings page: the usable account balance, which an eye button can mask, and
 * two lists of types filled from one server response. startAction sets up the title bar and the
 * detail and eye buttons. initPrePare then starts the type and balance requests through UserMapper
 * and builds the two RecyclerView adapters, which the later responses fill. The withdraw button
 * first asks the server whether a cash password is set, then opens either the withdraw page or the
 * password page.
 */
package com.fenroren.imchlm.activity.activity

import android.content.Intent
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.Shouyi2Adapter
import com.fenroren.imchlm.activity.bean.IsSetPassBean
import com.fenroren.imchlm.activity.bean.ShouYi5Bean
import com.fenroren.imchlm.activity.bean.TypePosBean
import com.fenroren.imchlm.utils.getNum
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import com.tencent.stat.StatService
import java.util.Properties
import kotlinx.android.synthetic.main.activity_shou_yi.*
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.adapter.ShouYiAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

class ShouYiActivity : BaseActivity() {
    /**
     * Both adapters are lateinit and assigned only in initAdapter; the initList callback calls
     * addAll on them, so it relies on the response arriving after initAdapter has run.
     */
    lateinit var adapter: ShouYiAdapter
    lateinit var adapter2: Shouyi2Adapter
    /**
     * Entries are built as name1#*name0 strings and these lists are not cleared here, so another
     * initList call would append the same types again.
     */
    var traditionTypes = mutableListOf<String>()
    var smartTypes = mutableListOf<String>()
    /**
     * The last balance from getDetail, kept so the eye button can restore it after masking; null
     * until the detail request succeeds.
     */
    var mMoney:String?=null

    override fun setLayoutId(): Int {
        return R.layout.activity_shou_yi
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("收益")
        setRightText("明细")
        // Logs a custom StatService event before opening the detail page.
        right_text.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val properties = Properties()
                properties.setProperty("name","账户明细点击")
                StatService.trackCustomKVEvent(this@ShouYiActivity, "click_yeji_mixi", properties)
                val intent = Intent(this@ShouYiActivity, TixianmingxizActivity::class.java)
                startActivity(intent)
            }
        })

        // The tag holds whether the balance is visible; it must be set before any click, because
        // the handler casts it straight to Boolean.
        sy_eye.tag = true
        sy_eye.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (sy_eye.tag as Boolean) {
                    sy_eye.tag = false
                    sy_eye.setImageResource(R.mipmap.biyan)
                    accountMoneyUsable.setText("***")
                } else {
                    sy_eye.tag = true
                    sy_eye.setImageResource(R.mipmap.kaiyan)
                    // If the balance hasn't loaded yet, an empty string is shown instead.
                    accountMoneyUsable.setText(mMoney ?: "")
                }
            }

        })
        initPrePare()
    }

    /**
     * The annotation carries up from initAdapter, which this method calls; startAction is marked
     * the same way because it calls this method.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initPrePare() {
        //获取数据
        initList()
        //初始化适配器
        initAdapter()

        tx_Money.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //统计
                val properties = Properties()
                properties.setProperty("name","收益页面提现按钮点击")
                StatService.trackCustomKVEvent(this@ShouYiActivity, "click_yeji_tixian", properties)
                // Each tap asks the server whether a cash password is set. With one, the user goes
                // straight to withdrawal; without one, to the password page first.
                UserMapper.isCashPasswordSet(object : OkGoStringCallBack<IsSetPassBean>(this@ShouYiActivity, IsSetPassBean::class.java) {
                    override fun onSuccess2Bean(bean: IsSetPassBean) {
                        if (bean.isData) {
                            val intent = Intent(context, TiXianActivity::class.java)
                            startActivity(intent)
                        } else {
                            val intent = Intent(context, TiXianMiMaActivity::class.java)
                            startActivity(intent)
                        }
                    }
                })
            }
        })
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initAdapter() {
        adapter = ShouYiAdapter(this)
        shouyi_recyclerView.setAdapter(adapter)
        // Nested scrolling is turned off on both lists so they don't scroll on their own inside
        // the page.
        shouyi_recyclerView.isNestedScrollingEnabled=false
        val manager = LinearLayoutManager(this)
        shouyi_recyclerView.setLayoutManager(manager)

        adapter2 = Shouyi2Adapter(this)
        shouyi2_recyclerView.setAdapter(adapter2)
        shouyi2_recyclerView.isNestedScrollingEnabled=false
        val manager2 = LinearLayoutManager(this)
        shouyi2_recyclerView.setLayoutManager(manager2)
    }

    /**
     * Fetches the types and then the balance; the two requests are issued back to back and update
     * separate state.
     */
    private fun initList() {
        UserMapper.getType(object : OkGoStringCallBack<TypePosBean>(this, TypePosBean::class.java, false) {
            override fun onSuccess2Bean(bean: TypePosBean) {
                for (i in 0 until bean.data.tradition.size) {
                    // For example, name1 "A" and name0 "B" become "A#*B"; tradition entries go to
                    // the first list and smart entries to the second.
                    traditionTypes.add(bean.data.tradition.get(i).name1+"#*"+bean.data.tradition.get(i).name0)
                }
                for (i in 0 until bean.data.smart.size) {
                    smartTypes.add(bean.data.smart.get(i).name1+"#*"+bean.data.smart.get(i).name0)
                }
                // Each adapter receives the whole list built above in one call.
                adapter.addAll(traditionTypes)
                adapter2.addAll(smartTypes)
            }
        })
        //刷新详情
        getDetail()

    }

    /**
     * Each success overwrites both mMoney and the balance text, so calling this again refreshes
     * the shown balance.
     */
    fun getDetail() {
        UserMapper.getXq(object : OkGoStringCallBack<ShouYi5Bean>(this, ShouYi5Bean::class.java, false) {
            override fun onSuccess2Bean(bean: ShouYi5Bean) {
                // Both the cached value and the displayed text use the getNum form of
                // accountCanUse.
                mMoney = bean.data.accountCanUse.getNum()
                accountMoneyUsable.setText(bean.data.accountCanUse.getNum())
            }
        })
    }
}
