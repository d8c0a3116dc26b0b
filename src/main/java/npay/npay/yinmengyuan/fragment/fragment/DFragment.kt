/*
 * Shows the account tab: it inflates fragment_d, points seven rows at one shared onClick, and
 * refreshes the user's details on every onResume through UserMapper.whoami. That response fills
 * the avatar, phone, invitation code and two rate labels, and stores the hotline and isRealNamed.
 * Most rows simply open an activity, some after logging a custom StatService event. The real-name
 * row asks the server through UserMapper.realName2 and, by the returned status, opens
 * AuditActivity with a type extra, ManualAuditActivity, or a dialog leading to ZhiMaActivity. Both
 * network callbacks return early when the view is gone, because everything after that writes into
 * it or starts activities.
 */
package npay.npay.yinmengyuan.fragment.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.lzy.okgo.utils.HttpUtils
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.AboutActivity
import com.fenroren.imchlm.activity.activity.AuditActivity
import com.fenroren.imchlm.activity.activity.Kefu2Activity
import com.fenroren.imchlm.activity.activity.ManualAuditActivity
import com.fenroren.imchlm.activity.activity.MySetActivity
import com.fenroren.imchlm.activity.activity.MydetialActivity
import com.fenroren.imchlm.activity.activity.MyqianbaoActivity
import com.fenroren.imchlm.activity.activity.WoDeDingDanActivity
import com.fenroren.imchlm.activity.activity.ZhiMaActivity
import com.fenroren.imchlm.activity.bean.MydetailBean
import com.fenroren.imchlm.activity.bean.RealNameBean2
import com.fenroren.imchlm.base.BaseApplication
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import com.fenroren.imchlm.view.ChoiceDialog
import com.tencent.stat.StatService

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Properties

import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * Acts as its own click listener, so every row's navigation is chosen in one place, by matching
 * the clicked view's id in onClick.
 */
class DFragment : Fragment(),View.OnClickListener{

    /**
     * Set from isRealNamed at the end of each successful whoami response, so it is null until the
     * first response arrives.
     */
    var mRealNamed: String? = null

    /**
     * Inflates with attachToRoot false, because the fragment host adds the returned view to
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_d,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // this.view is already set to the inflated view when onViewCreated runs, so the !! here
        // holds; the same click listener is shared by all seven rows.
        this.view!!.findViewById<LinearLayout>(R.id.my_order).setOnClickListener(this)
        this.view!!.findViewById<LinearLayout>(R.id.my_qianbao).setOnClickListener(this)
        this.view!!.findViewById<RelativeLayout>(R.id.geren_xinxi).setOnClickListener(this)
        this.view!!.findViewById<LinearLayout>(R.id.yijian_fankui).setOnClickListener(this)
        this.view!!.findViewById<LinearLayout>(R.id.shezhi).setOnClickListener(this)
        this.view!!.findViewById<LinearLayout>(R.id.kefu).setOnClickListener(this)
        this.view!!.findViewById<LinearLayout>(R.id.my_shiming).setOnClickListener(this)
    }

    /**
     * Calling getDetail here rather than once at creation re-reads the profile every time the tab
     * returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        getDetail()
    }

    override fun onClick(v: View?) {
        // A null v gives a null id, which matches no branch, so the click is ignored.
        when(v?.id){
            R.id.geren_xinxi->{
                startActivity(Intent(context!!, MydetialActivity::class.java))
            }
            R.id.my_order->{
                // The analytics event is sent before navigating; each tracked row has its own
                // event id and a name property.
                val properties = Properties()
                properties.setProperty("name", "我的模块订单点击")
                StatService.trackCustomKVEvent(getContext(), "click_mine_order", properties)
                startActivity(Intent(context, WoDeDingDanActivity::class.java))
            }
            R.id.my_qianbao->{
                val properties = Properties()
                properties.setProperty("name","我的模块卡包点击")
                StatService.trackCustomKVEvent(getContext(),"click_mine_kabao", properties)
                startActivity(Intent(context!!, MyqianbaoActivity::class.java))

            }
            R.id.my_shiming->{
                val properties = Properties()
                properties.setProperty("name", "实名认证点击")
                StatService.trackCustomKVEvent(getContext(), "click_certification", properties)
                // Status is fetched fresh on each click instead of being read from mRealNamed, so the
                // route always matches the server's current state.
                UserMapper.realName2(object : OkGoStringCallBack<RealNameBean2>(context!!, RealNameBean2::class.java,false){
                    override fun onSuccess2Bean(bean: RealNameBean2) {
                        // The status answer can arrive after the view is destroyed, and the
                        // branches below need context!! and startActivity, so they are skipped
                        // then.
                        if (view == null) return
                        // Status is matched by exact text: "已实名", "审核中" and "审核失败" open
                        // AuditActivity with type pass, audit or fail (fail also carries cause as
                        // reason), "人工审核" opens ManualAuditActivity, "未实名" shows the dialog, and
                        // any other value does nothing.
                        if (bean.data.status == "已实名"){
                            val intent = Intent(context!!, AuditActivity::class.java)
                            intent.putExtra("type","pass")
                            startActivity(intent)
                        }else if (bean.data.status == "未实名"){
                            tanchuang()
                        }else if (bean.data.status == "审核中"){
                            val intent = Intent(context!!, AuditActivity::class.java)
                            intent.putExtra("type","audit")
                            startActivity(intent)
                        }else if (bean.data.status == "审核失败"){
                            val intent = Intent(context!!, AuditActivity::class.java)
                            intent.putExtra("type","fail")
                            intent.putExtra("reason",bean.data.cause.toString())
                            startActivity(intent)
                        }else if (bean.data.status == "人工审核"){
                            val intent = Intent(context!!, ManualAuditActivity::class.java)
                            startActivity(intent)
                        }
                    }
                })
            }

            R.id.kefu->{
                val properties = Properties()
                properties.setProperty("name","我的模块在线客服点击")
                StatService.trackCustomKVEvent(getContext(),"click_mine_zaixiankefu", properties)
                startActivity(Intent(context, Kefu2Activity::class.java))
            }
            R.id.shezhi->{
                startActivity(Intent(context!!, MySetActivity::class.java))
            }
            R.id.yijian_fankui->{
                startActivity(Intent(context!!, AboutActivity::class.java))
            }

        }
    }


    /**
     * Only when ChoiceDialog invokes the lambda given to it is ZhiMaActivity started; the dialog
     * itself is shown at once.
     */
    private fun tanchuang(){
      ChoiceDialog(context,"实名认证前无法获取全部功能",ChoiceDialog.MyChoiceListener {
          val intent = Intent(context, ZhiMaActivity::class.java)
          startActivity(intent)
      }).show()
    }

    /**
     * Called from onResume. The whoami request is sent, and the header views are filled in only
     * when the answer arrives.
     */
    fun getDetail() {
        UserMapper.whoami(object : OkGoStringCallBack<MydetailBean>(context!!, MydetailBean::class.java, false) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess2Bean(bean: MydetailBean) {
                // Nothing to show when the screen was left (view destroyed) before the answer.
                if (view == null) return
                // The avatar load is posted to the UI thread and skipped when the host activity is
                // gone or finishing, since Glide refuses loads for a destroyed activity. The image
                // address is a fixed prefix followed by imageHeadPic.
                HttpUtils.runOnUiThread { run {
                    if (activity != null && !activity!!.isFinishing) {
                        Glide.with(context).load("http://images.example/" + bean.data.imageHeadPic).into(this@DFragment.view!!.findViewById<CircleImageView>(R.id.my_touxiang2))

                    }
                }

                }
                // The hotline is stored app-wide, where the home tab's customer service reads it.
                BaseApplication.setHotline(context,bean.data.hotLine.toString())
                // A null or empty phone leaves zhuce_shou showing whatever it held before.
                if (bean.data.phone != null && bean.data.phone.isNotEmpty()){

                    // The view was checked on arrival above, so view!! holds from here on.
                    this@DFragment.view!!.findViewById<TextView>(R.id.zhuce_shou).text = bean.data.phone
                }
                // The invitation code is shown after a fixed label and spacing.
                this@DFragment.view!!.findViewById<TextView>(R.id.tuijian).text = "推荐码   " + bean.data.invitationCode
                // The two levels go through different tables, so the same code reads differently:
                // "v1" gives "万4" in the traditional label but "万6" in the smart one.
                setTradLevels(bean.data.infoTraditionLevel)
                setSmartLevels(bean.data.infoSmartLevel)
                mRealNamed = bean.data.isRealNamed
            }
        })
    }
    
    /**
     * Accepts "v1" to "v9", each setting one fixed text in chuantong; null or any other value
     * leaves the label unchanged.
     */
    private fun setTradLevels(infoTraditionLevel: String?) {
        if (infoTraditionLevel != null) {
            when (infoTraditionLevel) {
                "v1" -> view!!.findViewById<TextView>(R.id.chuantong).text = "万4"
                "v2" -> view!!.findViewById<TextView>(R.id.chuantong).text = "万5"
                "v3" -> view!!.findViewById<TextView>(R.id.chuantong).text = "万6"
                "v4" -> view!!.findViewById<TextView>(R.id.chuantong).text = "万6.5"
                "v5" -> view!!.findViewById<TextView>(R.id.chuantong).text = "万7"
                "v6" -> view!!.findViewById<TextView>(R.id.chuantong).text = "万7.5"
                "v7" -> view!!.findViewById<TextView>(R.id.chuantong).text = "万8"
                "v8" -> view!!.findViewById<TextView>(R.id.chuantong).text = "万8.5"
                "v9" -> view!!.findViewById<TextView>(R.id.chuantong).text = "万9"
            }
        }
    }

    /**
     * Accepts "m1", "m2" and "v1" to "v9" for the lanya label; for example "v5" gives "万10" here,
     * against "万7" in setTradLevels. Null or any unlisted value changes nothing.
     */
    @SuppressLint("SetTextI18n")
    private fun setSmartLevels(infoSmartLevel: String?) {
        if (infoSmartLevel != null) {
            when (infoSmartLevel) {
                "m1" -> view!!.findViewById<TextView>(R.id.lanya).text = "万4"
                "m2" -> view!!.findViewById<TextView>(R.id.lanya).text = "万5"
                "v1" -> view!!.findViewById<TextView>(R.id.lanya).text = "万6"
                "v2" -> view!!.findViewById<TextView>(R.id.lanya).text = "万7"
                "v3" -> view!!.findViewById<TextView>(R.id.lanya).text = "万8"
                "v4" -> view!!.findViewById<TextView>(R.id.lanya).text = "万9"
                "v5" -> view!!.findViewById<TextView>(R.id.lanya).text = "万10"
                "v6" -> view!!.findViewById<TextView>(R.id.lanya).text = "万11"
                "v7" -> view!!.findViewById<TextView>(R.id.lanya).text = "万12"
                "v8" -> view!!.findViewById<TextView>(R.id.lanya).text = "万12.5"
                "v9" -> view!!.findViewById<TextView>(R.id.lanya).text = "万13"
            }
        }
    }
}
