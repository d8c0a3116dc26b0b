/*
 * Builds the app's home screen. It inflates a layout and wires click handlers, most of which log a
 * custom analytics event before opening another screen. It also fires a series of UserMapper
 * requests whose OkGoStringCallBack handlers fill parts of the view. onViewCreated starts the
 * one-time loads: the two advert dialogs, headlines, smart terminal tiers, the month figures, the
 * activity list and the award panel. onResume reloads the carousel, the red badges and the two
 * notices each time the screen comes back. Several fields pass state between these paths, and the
 * advert dialogs run in sequence: getPop starts only after the first dialog closes or has nothing
 * to show.
 */
package npay.npay.yinmengyuan.fragment.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.hejunlin.superindicatorlibray.CircleIndicator
import com.hejunlin.superindicatorlibray.LoopViewPager
import com.jude.easyrecyclerview.EasyRecyclerView
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.ActivityDetailActivity
import com.fenroren.imchlm.activity.activity.HotactivityActivity
import com.fenroren.imchlm.activity.activity.HuaBo2Activity
import com.fenroren.imchlm.activity.activity.InformActivity
import com.fenroren.imchlm.activity.activity.Kefu2Activity
import com.fenroren.imchlm.activity.activity.MessageActivity
import com.fenroren.imchlm.activity.activity.NoobActivity
import com.fenroren.imchlm.activity.activity.ShanghuKuozhanActivity
import com.fenroren.imchlm.activity.activity.ShouYiActivity
import com.fenroren.imchlm.activity.activity.SummerActivity
import com.fenroren.imchlm.activity.activity.YaoqingMengyouActivity
import com.fenroren.imchlm.activity.activity.YeJiActivity
import com.fenroren.imchlm.activity.activity.ZhiMaActivity
import com.fenroren.imchlm.activity.adapter.HeadlineAdapter
import com.fenroren.imchlm.activity.bean.AwardHdBean
import com.fenroren.imchlm.activity.bean.BenYueYeJiBean
import com.fenroren.imchlm.activity.bean.FirstLoginBean
import com.fenroren.imchlm.activity.bean.HuoDongBean
import com.fenroren.imchlm.activity.bean.JpushMsg
import com.fenroren.imchlm.activity.bean.LunboBean
import com.fenroren.imchlm.activity.bean.NotifyBean
import com.fenroren.imchlm.activity.bean.PopBean
import com.fenroren.imchlm.activity.bean.ShowRedBean
import com.fenroren.imchlm.activity.bean.SmartV1Bean
import com.fenroren.imchlm.activity.bean.TouTiaoBean
import com.fenroren.imchlm.base.BaseApplication
import com.fenroren.imchlm.utils.GlideImageLoader
import com.fenroren.imchlm.utils.PopupWindowUtil
import com.fenroren.imchlm.utils.getNum
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import com.fenroren.imchlm.view.ChoiceDialog
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.NiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder
import com.tencent.stat.StatService
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

import five.npay.com.fivelines.adapter.PicAdapter

import java.util.Properties

import npay.npay.yinmengyuan.fragment.adapter.HotHuoDongAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

//首页的Fragment
class AFragment : Fragment() {
    /**
     * Read only by gethuodong, which turns it into the page string of the activity request.
     */
    var page = 0
    var size = 3
    /**
     * Holds the customer-service popup. showPopkefu replaces it each time the popup opens, and the
     * popup's own buttons read it to dismiss it.
     */
    var mPopupWindow: PopupWindow? = null
    var mSummerUser: String? = null
    var mSummerDb: String? = null
    /**
     * Formatted month total. getVolumeThisMonth writes it, and the eye toggle writes it back into
     * the label. It starts as "0.00", so reopening the eye before any response shows that text.
     */
    var monthVolume: String = "0.00"
    /**
     * Fallback number for the hotline button, dialled only when BaseApplication.getHotline returns
     * null or empty.
     */
    var mPhone: String = "010-55550100"
    /**
     * Number dialled by the third button of the customer-service popup.
     */
    var cxPhone: String = "13800000000"
    /**
     * The four notice views are looked up once in onViewCreated. getInfom writes them with !!, so
     * they must be set before its response arrives; onResume, which starts that request, always
     * runs after onViewCreated.
     */
    var inform: TextView? = null
    var inform2: TextView? = null
    var inform_time: TextView? = null
    var inform_time2: TextView? = null
    /**
     * Image URLs for the pop-up advert banner. They are refilled from the response each time that
     * dialog's view is built.
     */
    var mBanner_img: ArrayList<String> = ArrayList()

    /**
     * The layout is inflated without attaching it to the container; the fragment manager adds it.
     * All lookups and listeners are done in onViewCreated once the view exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_a, container, false)
    }

    /**
     * Wires every click handler first, then starts the one-time requests. Each request handler
     * looks views up again through requireView() rather than holding references, except the four
     * notice views cached just below. xiaoniuToutiao is started before initToutiaoAdapter assigns
     * the lateinit adapter, so its handler relies on that assignment happening before the reply
     * comes in.
     */
    @SuppressLint("RestrictedApi")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inform = view.findViewById(R.id.inform)
        inform_time = view.findViewById(R.id.inform_time)
        inform2 = view.findViewById(R.id.inform2)
        inform_time2 = view.findViewById(R.id.inform_time2)
        //消息点击处理
        requireView().findViewById<ImageView>(R.id.a_right_icon).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val properties: Properties = Properties()
                properties.setProperty("name", "消息点击")
                StatService.trackCustomKVEvent(context, "click_news", properties)
                // context!! throws if the fragment has been detached. A click can only reach here
                // while the view is attached, so the context is present.
                var intent = Intent(context!!, MessageActivity::class.java)
                startActivity(intent)

            }
        })
        //最上侧闭眼点击处理
        requireView().findViewById<ImageView>(R.id.xinghao_btn2).setTag(true)
        // The icon's tag stores whether the month figure is visible. It is set to true above, to
        // match the open-eye state the layout starts in.
        requireView().findViewById<ImageView>(R.id.xinghao_btn2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // When the figure is visible, the handler hides it by switching to the closed-eye
                // icon and replacing the text with "***". The other branch reverses both changes.
                if (requireView().findViewById<ImageView>(R.id.xinghao_btn2).getTag() as Boolean) {
                    requireView().findViewById<ImageView>(R.id.xinghao_btn2).setTag(false)
                    requireView().findViewById<ImageView>(R.id.xinghao_btn2).setImageResource(R.mipmap.biyan)
                    requireView().findViewById<TextView>(R.id.jiaoyi_zongliang).setText("***")
                } else {
                    requireView().findViewById<ImageView>(R.id.xinghao_btn2).setTag(true)
                    requireView().findViewById<ImageView>(R.id.xinghao_btn2).setImageResource(R.mipmap.kaiyan)
                    // This restores the figure cached in monthVolume instead of asking the server again.
                    // It shows the last value getVolumeThisMonth stored, or "0.00" if no response
                    // has come yet.
                    requireView().findViewById<TextView>(R.id.jiaoyi_zongliang).setText(monthVolume)
                }
            }
        })
        //首页客服按钮处理
        requireView().findViewById<ImageView>(R.id.kefu_home).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Dims the whole host window to half opacity and swaps the icon while the popup is
                // open. The popup's dismiss listener restores opacity 1.0 and the other icon.
                setBackgroundAlpha(0.5f, context!!)
                requireView().findViewById<ImageView>(R.id.kefu_home).setBackgroundResource(R.mipmap.kefu6)
                showPopkefu()
            }
        })
        //商户扩展点击处理
        requireView().findViewById<LinearLayout>(R.id.shanghu_kuozhan).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val properties: Properties = Properties()
                properties.setProperty("name", "商户登记点击")
                StatService.trackCustomKVEvent(context, "click_shanghudengji", properties)
                var intent = Intent(context!!, ShanghuKuozhanActivity::class.java)
                startActivity(intent)
            }
        })
        //业绩模块业绩点击处理
        requireView().findViewById<TextView>(R.id.jiaoyi_zongliang).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val properties: Properties = Properties()
                properties.setProperty("name", "业绩模块业绩点击")
                StatService.trackCustomKVEvent(context, "click_yeji_yeji", properties)
                // Unlike most handlers here, this one and the next start the activity through the
                // context instead of the fragment. The new screen opens the same way; the only
                // difference is that no fragment result routing applies.
                var intent = Intent(context, YeJiActivity::class.java)
                context!!.startActivity(intent)
            }
        })
        //业绩模块收益点击处理
        requireView().findViewById<TextView>(R.id.jiaoyi_jinzhang).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val properties: Properties = Properties()
                properties.setProperty("name", "收益模块收益点击")
                StatService.trackCustomKVEvent(context, "click_yeji_shouyi", properties)
                var intent = Intent(context, ShouYiActivity::class.java)
                context!!.startActivity(intent)
            }
        })
        //邀请好友处理
        requireView().findViewById<LinearLayout>(R.id.yaoqing_mengyou).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val properties: Properties = Properties()
                properties.setProperty("name", "分享注册点击")
                StatService.trackCustomKVEvent(context, "click_invite", properties)
                var intent = Intent(context!!, YaoqingMengyouActivity::class.java)
                startActivity(intent)
            }
        })
        //奖励活动处理
        requireView().findViewById<LinearLayout>(R.id.ll_award).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Both extras come from the award response as strings. If getJlhd has not answered
                // yet, both extras are null.
                var intent = Intent(context!!, SummerActivity::class.java)
                intent.putExtra("all", mSummerUser)
                intent.putExtra("db", mSummerDb)
                startActivity(intent)
            }
        })
        //通知处理
        requireView().findViewById<RelativeLayout>(R.id.rl_inform).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(context!!, InformActivity::class.java)
                startActivity(intent)
            }
        })
        //机具管理处理
        requireView().findViewById<LinearLayout>(R.id.jiju_guanli).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val properties: Properties = Properties()
                properties.setProperty("name", "机具管理点击")
                StatService.trackCustomKVEvent(context, "click_machinery_manage", properties)
                var intent = Intent(context!!, HuaBo2Activity::class.java)
                startActivity(intent)
            }
        })
        //联盟奖堂处理
        requireView().findViewById<LinearLayout>(R.id.lianmeng_jiangtang).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only shows a toast; this tile opens no screen.
                Toast.makeText(context, "正在开发中...", Toast.LENGTH_SHORT).show()
            }
        })
        requireView().findViewById<ImageView>(R.id.noob).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(context!!, NoobActivity::class.java)
                startActivity(intent)
            }
        })
        requireView().findViewById<ImageView>(R.id.water1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // This and the next two tiles only show a toast naming the number of terminals
                // that must be activated; getSmartPos decides how they look.
                Toast.makeText(context, "需激活1台机具可享万4", Toast.LENGTH_SHORT).show()
            }
        })
        requireView().findViewById<ImageView>(R.id.water3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Toast.makeText(context, "需激活3台机具可享万5", Toast.LENGTH_SHORT).show()
            }
        })
        requireView().findViewById<ImageView>(R.id.water5).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Toast.makeText(context, "需激活5台机具可享万6", Toast.LENGTH_SHORT).show()
            }
        })
        //首次登陆广告
        firstLogin()
        //小牛头条
        xiaoniuToutiao()
        //初始化headline適配器
        initToutiaoAdapter()
        //获取智能机具升级信息,根据版本控制是否显示
        getSmartPos()
        //当月业绩
        getVolumeThisMonth()
        //精彩活动
        gethuodong()
        //获取激励活动的参数
        getJlhd()
    }

    /**
     * Fills the award panel. When data.isIsShow is false the panel is hidden. Otherwise it is
     * shown with the income, and both user counts are written to the labels and also kept in
     * mSummerUser and mSummerDb for the panel's click handler.
     */
    private fun getJlhd() {
        // The response handlers in this class use requireView(), so each returns at once when the
        // fragment's view is gone (the screen was left before the answer came).
        UserMapper.getHd(object : OkGoStringCallBack<AwardHdBean>(context!!, AwardHdBean::class.java, false) {
            override fun onSuccess2Bean(bean: AwardHdBean) {
                if (view == null) return

                // bean.data is dereferenced with !!, so every branch below assumes the response
                // carries a data object.
                if (bean.data!!.isIsShow) {
                    requireView().findViewById<LinearLayout>(R.id.ll_award).visibility = View.VISIBLE

                    // The layout's default title stays unless the server sends a non-empty
                    // showTitle. For example, null or "" leaves the title unchanged, while
                    // "Summer" replaces it.
                    if (bean.data!!.showTitle != null && !bean.data!!.showTitle!!.isEmpty()) {
                        requireView().findViewById<TextView>(R.id.title_award).text = bean.data!!.showTitle
                    }
                    requireView().findViewById<TextView>(R.id.awardIncome).text = getNum(bean.data!!.income)
                    mSummerUser = bean.data!!.allActivityUser.toString()
                    mSummerDb = bean.data!!.activityUser.toString()
                    requireView().findViewById<TextView>(R.id.allUser).text=bean.data!!.allActivityUser.toString()
                    requireView().findViewById<TextView>(R.id.allUserDb).text=bean.data!!.activityUser.toString()

                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_award).visibility = View.GONE
                }
            }
        })
    }

    /**
     * Opens the customer-service popup next to the kefu_home icon. Its content comes from
     * getPopupWindowContentView, and each call builds a new popup and stores it in mPopupWindow.
     */
    private fun showPopkefu() {
        val contentView: View = getPopupWindowContentView()
        // The popup wraps its content on both sides. The focusable flag lets outside touches and Back
        // dismiss the popup.
        mPopupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // The fully transparent background leaves only the inflated layout visible around the
        // anchor.
        mPopupWindow!!.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        // PopupWindowUtil returns an [x, y] pair for the content next to the anchor, and the two
        // lines below nudge it 20 px up and 100 px left. For example, a computed (500, 300) is
        // shown at (400, 280). With START|TOP gravity these offsets count from the top-left of the
        // window.
        val pos: IntArray = PopupWindowUtil.calculatePopWindowPos(view!!.findViewById<ImageView>(R.id.kefu_home), contentView)
        pos[1] -= 20
        pos[0] -= 100
        mPopupWindow!!.showAtLocation(requireView().findViewById<ImageView>(R.id.kefu_home), Gravity.START or Gravity.TOP, pos[0], pos[1])
        // The listener is attached after show, but it still fires on any later close. That covers
        // an outside touch, Back, or a dismiss() call from the popup's own buttons, so the dim and
        // the icon are always reset.
        mPopupWindow!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                setBackgroundAlpha(1.0f, context!!)
                requireView().findViewById<ImageView>(R.id.kefu_home).setBackgroundResource(R.mipmap.kefu5)
            }
        })
    }

    /**
     * Inflates the popup layout with no parent, so the WRAP_CONTENT sizes given to the PopupWindow
     * decide its size. It then gives each of the three text buttons its action: dial one number,
     * open the in-app chat screen, or dial the hotline.
     */
    private fun getPopupWindowContentView(): View {
        val contentView = LayoutInflater.from(context).inflate(R.layout.pop_kefu, null)
        val kefu_zx = contentView.findViewById(R.id.kefu_zx) as TextView
        val kefu_rx = contentView.findViewById(R.id.kefu_rx) as TextView
        val kefu_cx = contentView.findViewById(R.id.kefu_cx) as TextView
        kefu_cx.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent()
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is involved.
                intent.action = Intent.ACTION_DIAL
                intent.data=Uri.parse("tel:" + cxPhone)
                startActivity(intent)
            }
        })
        kefu_zx.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val properties: Properties = Properties()
                properties.setProperty("name", "我的模块在线客服点击")
                StatService.trackCustomKVEvent(context, "click_mine_zaixiankefu", properties)
                val intent = Intent(context, Kefu2Activity::class.java)
                startActivity(intent)
                // The popup is dismissed after starting the chat screen. The dismiss listener then
                // restores the window opacity and the icon.
                if (mPopupWindow != null) {
                    mPopupWindow!!.dismiss()
                }
            }
        })
        kefu_rx.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A hotline stored in BaseApplication takes priority; mPhone is used only when
                // that value is null or empty. For example, a stored number is dialled as "tel:"
                // plus that number, and an empty string falls back to mPhone.
                if (BaseApplication.getHotline(context!!).isNullOrEmpty()) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_DIAL
                    intent.data=Uri.parse("tel:" + mPhone)
                    startActivity(intent)
                } else {
                    val intent = Intent()
                    intent.action = Intent.ACTION_DIAL
                    intent.data=Uri.parse("tel:" + BaseApplication.getHotline(context!!))
                    startActivity(intent)
                }
                if (mPopupWindow != null) {
                    mPopupWindow!!.dismiss()
                }
            }
        })
        return contentView
    }

    //小牛头条初始化
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initToutiaoAdapter() {
        // Sets up the headline list as a horizontal row and assigns the lateinit adapter that the
        // xiaoniuToutiao handler fills. Nested scrolling is turned off so the list does not take
        // over the page's vertical scrolling.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        requireView().findViewById<EasyRecyclerView>(R.id.rv_headline).setLayoutManager(layoutManager)
        requireView().findViewById<EasyRecyclerView>(R.id.rv_headline).setNestedScrollingEnabled(false)
        adapter = HeadlineAdapter(context!!)
        requireView().findViewById<EasyRecyclerView>(R.id.rv_headline).setAdapter(adapter)
    }

    /**
     * Shows a confirmation dialog with a fixed message. Confirming opens ZhiMaActivity; this code
     * sets no action for the other choice.
     */
    private fun tanchuang() {
        ChoiceDialog(context, "实名认证前无法获取全部功能", object : ChoiceDialog.MyChoiceListener {
            override fun ensure() {
                var intent = Intent(context, ZhiMaActivity::class.java)
                startActivity(intent)
            }
        }).show()
    }

    //此时获取公告是否有未读，控制小红点，以及轮播图
    override fun onResume() {
        super.onResume()
        getLunbo()
        getRedInfo()
        getInfom()
    }

    /**
     * Requests notices with the arguments "0" and 2, then fills at most the first two entries. An
     * empty list leaves the previous texts in place. A notice's time is updated only when its
     * subtitle is non-empty.
     */
    private fun getInfom() {
        UserMapper.newNotif("0", 2, object : OkGoStringCallBack<NotifyBean>(context!!, NotifyBean::class.java, false) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess2Bean(bean: NotifyBean) {
                if (bean.data!!.size > 0) {

                    if (bean.data!!.get(0).showSubTitle != null && !bean.data!!.get(0).showSubTitle.isEmpty()) {
                        // Subtitles over 20 characters are cut to their first 20 characters plus
                        // "...". For example, a 25-character subtitle shows characters 0 to 19
                        // followed by "...", and a 20-character one is shown in full.
                        if (bean.data!!.get(0).showSubTitle.length<=20){
                            inform!!.text = bean.data!!.get(0).showSubTitle.toString()
                        }else{
                            inform!!.text = bean.data!!.get(0).showSubTitle.toString().substring(0,20)+"..."
                        }
                        if (bean.data!!.get(0).showTime != null) {
                            inform_time!!.text = bean.data!!.get(0).showTime.toString()
                        }
                    }
                    // The second pair of views is touched only when at least two notices arrive,
                    // so with a single notice the second row keeps its earlier text.
                    if (bean.data!!.size > 1) {
                        if (bean.data!!.get(1).showSubTitle != null && !bean.data!!.get(1).showSubTitle.isEmpty()) {
                            if (bean.data!!.get(1).showSubTitle.length<=20){
                                inform2!!.text = bean.data!!.get(1).showSubTitle.toString()
                            }else{
                                inform2!!.text = bean.data!!.get(1).showSubTitle.toString().substring(0,20)+"..."
                            }
                            if (bean.data!!.get(1).showTime != null) {
                                inform_time2!!.text = bean.data!!.get(1).showTime.toString()
                            }
                        }
                    }
                }
            }
        })
    }

    //首次登陆广告
    private fun firstLogin() {
        // Fetches the first-login advert. When the list is non-empty, only its first item's image
        // is shown, in a dialog that cannot be closed by touching outside. Closing it through
        // iv_close starts getPop, and an empty list goes straight to getPop, so the two adverts
        // never overlap.
        UserMapper.firstRegistLogin(object : OkGoStringCallBack<FirstLoginBean>(context!!, FirstLoginBean::class.java, false) {
            override fun onSuccess2Bean(bean: FirstLoginBean) {
                if (view == null) return
                if (bean.data!!.size > 0) {
                    val dialog = NiceDialog.init()
                            .setLayoutId(R.layout.ad3_layout)
                            .setConvertListener(object : ViewConvertListener() {
                                override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
                                    if (bean.data!!.get(0).imageAddr != null) {
                                        // Glide shows the launcher icon while the image loads and
                                        // again if loading fails. With a null imageAddr no load is
                                        // started, and the layout's own image stays.
                                        Glide.with(context)
                                                .load("http://images.example/" + bean.data!!.get(0).imageAddr)
                                                .placeholder(R.mipmap.ic_launcher)
                                                .error(R.mipmap.ic_launcher)
                                                .into(holder.getView(R.id.iv_first) as ImageView)
                                    }
                                    holder.setOnClickListener(R.id.iv_close, object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            dialog.dismiss()
                                            getPop()
                                        }
                                    });

                                }

                            })
                            .setWidth(340) //dialog布局文件的宽度
                            .setHeight(476) //dialog布局文件的高度
                            .setOutCancel(false)
                            .setAnimStyle(R.style.EnterExitAnimation)
                    // The dialog is shown through the fragment's fragmentManager, which puts it on
                    // the host activity's screen.
                    dialog?.show(fragmentManager)
                } else {
                    getPop()
                }
            }
        })
    }

    /**
     * Fetches the pop-up adverts and shows all of them in one swipeable banner inside a dialog.
     * Outside touches do not close it; the close button closes it, and so does tapping an image,
     * which opens that item's detail screen with its title, time, url, subhead and small image.
     */
    private fun getPop() {
        UserMapper.popUp(object : OkGoStringCallBack<PopBean>(context!!, PopBean::class.java, false) {
            override fun onSuccess2Bean(bean: PopBean) {
                if (view == null) return
                if (bean.data!!.size > 0) {
                    val dialog = NiceDialog.init()
                            .setLayoutId(R.layout.ad2_layout)
                            .setConvertListener(object : ViewConvertListener() {
                                override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
                                    // URLs are added in the same order as bean.data, which is what
                                    // lets the banner position in OnBannerClick index bean.data
                                    // directly; a rebuilt dialog starts the list again.
                                    mBanner_img.clear()
                                    for (i in 0 until bean.data!!.size) {
                                        mBanner_img.add("http://images.example/" + bean.data!!.get(i).imageAddr)
                                    }
                                    // Auto-play is off, so the user moves between images by
                                    // swiping.
                                    holder.getView<Banner>(R.id.iv).setImages(mBanner_img).setImageLoader(GlideImageLoader())
                                            .isAutoPlay(false)
                                            .setDelayTime(2000)
                                            .start()
                                    // This close button only dismisses the dialog. Unlike the
                                    // first-login dialog, nothing is chained after it.
                                    holder.setOnClickListener(R.id.close, object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            dialog.dismiss()
                                        }
                                    })
                                    holder.getView<Banner>(R.id.iv).setOnBannerListener(object : OnBannerListener {
                                        // The banner position is used as an index into bean.data.
                                        // The detail screen opens with request code 2,
                                        // which onActivityResult only passes to the superclass.
                                        override fun OnBannerClick(position: Int) {
                                            dialog.dismiss()
                                            val intent = Intent(context!!, ActivityDetailActivity::class.java)
                                            intent.putExtra("title", bean.data!!.get(position).title)
                                            intent.putExtra("time", bean.data!!.get(position).createAt)
                                            intent.putExtra("url", bean.data!!.get(position).url)
                                            intent.putExtra("title2", bean.data!!.get(position).subhead)
                                            intent.putExtra("small", bean.data!!.get(position).smallImageAddr)
                                            startActivityForResult(intent, 2)
                                        }
                                    })
                                }
                            })
                            .setMargin(20)
                            .setOutCancel(false)
                            .setAnimStyle(R.style.EnterExitAnimation)
                    dialog?.show(fragmentManager)
                }
            }
        })

    }

    //获取扩展条数
    private fun getSnNum() {
        UserMapper.expandNum(object : OkGoStringCallBack<JpushMsg>(context!!, JpushMsg::class.java, false) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess2Bean(bean: JpushMsg) {
                if (view == null) return
                //显示红点小提示
                if (bean.data > 0  ) {
                    requireView().findViewById<TextView>(R.id.tvNums).visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.rlNum).visibility = View.VISIBLE
                    // The digit count comes from the decimal string, so a negative number's minus
                    // sign would count as a character. The branch above only lets positive values
                    // through.
                    if (bean.data.toString().length == 1) {
                        requireView().findViewById<TextView>(R.id.tvNums).setTextSize(10f)
                        requireView().findViewById<TextView>(R.id.tvNums).text = bean.data.toString()
                    } else if (bean.data.toString().length == 2) {
                        requireView().findViewById<TextView>(R.id.tvNums).setTextSize(9f)
                        requireView().findViewById<TextView>(R.id.tvNums).text = bean.data.toString()
                    } else if (bean.data.toString().length == 3) {
                        requireView().findViewById<TextView>(R.id.tvNums).setTextSize(7f)
                        requireView().findViewById<TextView>(R.id.tvNums).text = bean.data.toString()
                    } else {
                        requireView().findViewById<TextView>(R.id.tvNums).setTextSize(5f)
                        requireView().findViewById<TextView>(R.id.tvNums).text = "999+"
                    }

                } else {
                    requireView().findViewById<RelativeLayout>(R.id.rlNum).visibility = View.GONE
                }
            }
        })
    }

    /**
     * Switches the message icon between two images. It is public and calls requireView(), so it
     * may only be called while the fragment's view exists.
     */
    fun setMessage(flag: Boolean) {
        if (flag) {
            requireView().findViewById<ImageView>(R.id.a_right_icon).setImageResource(R.mipmap.whitemessage)
        } else {
            requireView().findViewById<ImageView>(R.id.a_right_icon).setImageResource(R.mipmap.message_white)
        }
    }

    /**
     * Reloads the top carousel. setLunbo is called only when the list is non-empty and the
     * fragment is still added, so an empty reply keeps the carousel already shown.
     */
    fun getLunbo() {
        UserMapper.LunboList(object : OkGoStringCallBack<LunboBean>(context!!, LunboBean::class.java, false) {
            override fun onSuccess2Bean(bean: LunboBean) {
                if (bean.data!!.size > 0) {
                    if (this@AFragment.isAdded) {
                        setLunbo(bean.data!!)
                    }
                }

            }
        })
    }

    /**
     * Sizes the carousel frame and the pager to the full screen width with a 16:9 height, because
     * 0.5625 is 9/16. For example, a 1080 px width gives 1080 × 0.5625 = 607.5, which toInt
     * truncates to 607. Both heights are derived from the frame's width, so the two always match.
     */
    private fun setLunbo(banners: List<LunboBean.DataBean>) {
        val dm = resources.displayMetrics
        val lp = requireView().findViewById<FrameLayout>(R.id.fm).layoutParams
        lp.width = dm.widthPixels
        lp.height = (lp.width * 0.5625).toInt()
        requireView().findViewById<FrameLayout>(R.id.fm).layoutParams = lp

        val lp2 = requireView().findViewById<LoopViewPager>(R.id.viewpager).layoutParams
        lp2.width = dm.widthPixels
        lp2.height = (lp.width * 0.5625).toInt()
        requireView().findViewById<LoopViewPager>(R.id.viewpager).layoutParams = lp2
        // A new PicAdapter is assigned on each call, and the indicator is linked to the pager
        // after that. On each resume the carousel therefore shows only the latest list.
        requireView().findViewById<LoopViewPager>(R.id.viewpager).adapter = PicAdapter(activity, banners)
        requireView().findViewById<LoopViewPager>(R.id.viewpager).setLooperPic(true)
        requireView().findViewById<CircleIndicator>(R.id.indicator).setViewPager(requireView().findViewById<LoopViewPager>(R.id.viewpager))
    }

    /**
     * Assigned at the start of gethuodong, before its request is sent, so the response handler
     * always finds it set.
     */
    lateinit var adapter2: HotHuoDongAdapter
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun gethuodong() {
        requireView().findViewById<LinearLayout>(R.id.ll_more_huodong).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val properties: Properties = Properties()
                properties.setProperty("name", "精彩活动更多点击")
                StatService.trackCustomKVEvent(context, "click_activity", properties)
                val intent = Intent(context!!, HotactivityActivity::class.java)
                startActivity(intent)
            }
        })
        adapter2 = HotHuoDongAdapter(context!!)
        requireView().findViewById<RecyclerView>(R.id.rv_hot).setAdapter(adapter2)
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_hot).setLayoutManager(layoutManager)
        // Nested scrolling is off so this short list scrolls with the page rather than by itself.
        requireView().findViewById<RecyclerView>(R.id.rv_hot).setNestedScrollingEnabled(false)
        UserMapper.huodong(page.toString(), "3", object : OkGoStringCallBack<HuoDongBean>(context!!, HuoDongBean::class.java, false) {
            override fun onSuccess2Bean(bean: HuoDongBean) {
                adapter2.clear()
                adapter2.addAll(bean.data!!.content)
            }

        })

    }

    /**
     * Assigned only by initToutiaoAdapter; the xiaoniuToutiao handler needs it to be set before
     * that handler runs.
     */
    lateinit var adapter: HeadlineAdapter
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun xiaoniuToutiao() {
        UserMapper.toutiaoList(object : OkGoStringCallBack<TouTiaoBean>(context!!, TouTiaoBean::class.java, false) {
            override fun onSuccess2Bean(bean: TouTiaoBean) {
                adapter.clear()
                adapter.addAll(bean.data)
            }

        })
    }

    /**
     * Controls the smart terminal section. When data.isSupV1 is true, both the section and the
     * view12 divider are hidden. Otherwise both are shown and currentS picks one tier image to
     * mark. Values outside 0 to 5 show the section but change none of its images.
     */
    private fun getSmartPos() {
        UserMapper.smartPos(object : OkGoStringCallBack<SmartV1Bean>(context!!, SmartV1Bean::class.java, false) {
            override fun onSuccess2Bean(bean: SmartV1Bean) {
                if (view == null) return
                if (bean.data!!.isSupV1) {
                    requireView().findViewById<LinearLayout>(R.id.ll_smart).visibility = View.GONE
                    requireView().findViewById<View>(R.id.view12).visibility = View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_smart).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.view12).visibility = View.VISIBLE
                    // Levels 0, 2 and 4 show water0, water2 or water4 respectively and hide the
                    // other two. Levels 1, 3 and 5 instead give water1, water3 or water5 its "s"
                    // image. For example, currentS = 3 hides water0, water2 and water4, gives
                    // water3 the water_wan5s image, and leaves water1 and water5 on their plain
                    // images.
                    if (bean.data!!.currentS == 0) {
                        requireView().findViewById<ImageView>(R.id.water0).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.water1).setBackgroundResource(R.mipmap.water_wan4)
                        requireView().findViewById<ImageView>(R.id.water2).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water3).setBackgroundResource(R.mipmap.water_wan5)
                        requireView().findViewById<ImageView>(R.id.water4).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water5).setBackgroundResource(R.mipmap.water_wan6)
                    } else if (bean.data!!.currentS == 1) {
                        requireView().findViewById<ImageView>(R.id.water0).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water1).setBackgroundResource(R.mipmap.water_wan4s)
                        requireView().findViewById<ImageView>(R.id.water2).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water3).setBackgroundResource(R.mipmap.water_wan5)
                        requireView().findViewById<ImageView>(R.id.water4).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water5).setBackgroundResource(R.mipmap.water_wan6)
                    } else if (bean.data!!.currentS == 2) {
                        requireView().findViewById<ImageView>(R.id.water0).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water1).setBackgroundResource(R.mipmap.water_wan4)
                        requireView().findViewById<ImageView>(R.id.water2).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.water3).setBackgroundResource(R.mipmap.water_wan5)
                        requireView().findViewById<ImageView>(R.id.water4).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water5).setBackgroundResource(R.mipmap.water_wan6)
                    } else if (bean.data!!.currentS == 3) {
                        requireView().findViewById<ImageView>(R.id.water0).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water1).setBackgroundResource(R.mipmap.water_wan4)
                        requireView().findViewById<ImageView>(R.id.water2).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water3).setBackgroundResource(R.mipmap.water_wan5s)
                        requireView().findViewById<ImageView>(R.id.water4).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water5).setBackgroundResource(R.mipmap.water_wan6)
                    } else if (bean.data!!.currentS == 4) {
                        requireView().findViewById<ImageView>(R.id.water0).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water1).setBackgroundResource(R.mipmap.water_wan4)
                        requireView().findViewById<ImageView>(R.id.water2).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water3).setBackgroundResource(R.mipmap.water_wan5)
                        requireView().findViewById<ImageView>(R.id.water4).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.water5).setBackgroundResource(R.mipmap.water_wan6)
                    } else if (bean.data!!.currentS == 5) {
                        requireView().findViewById<ImageView>(R.id.water0).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water1).setBackgroundResource(R.mipmap.water_wan4)
                        requireView().findViewById<ImageView>(R.id.water2).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water3).setBackgroundResource(R.mipmap.water_wan5)
                        requireView().findViewById<ImageView>(R.id.water4).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water5).setBackgroundResource(R.mipmap.water_wan6s)
                    }

                }
            }
        })
    }

    /**
     * Loads this month's total and accumulated income, both formatted by getNum. It runs only from
     * onViewCreated, where the eye tag has just been set to true, so writing the figure straight
     * into the label matches the open-eye state. The same text is kept in monthVolume for the
     * toggle.
     */
    private fun getVolumeThisMonth() {
        UserMapper.volumeThisMonth(object : OkGoStringCallBack<BenYueYeJiBean>(context!!, BenYueYeJiBean::class.java, false) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess2Bean(bean: BenYueYeJiBean) {
                if (view == null) return
                monthVolume = getNum(bean.data!!.allAmount)
                requireView().findViewById<TextView>(R.id.jiaoyi_zongliang).text = getNum(bean.data!!.allAmount)
                // The income label is the fixed prefix, two spaces, the formatted income, two
                // spaces and the unit. For example, getNum returning "12.50" yields "累计收益  12.50
                // 元".
                requireView().findViewById<TextView>(R.id.jiaoyi_jinzhang).text = "累计收益" + "  " + getNum(bean.data!!.allIncome) + "  元"
            }
        })
    }

    //获取小红点信息,然后根据接口复写小红点的textsize
    private fun getRedInfo() {
        UserMapper.getRedInform(object : OkGoStringCallBack<ShowRedBean>(context!!, ShowRedBean::class.java, false) {
            override fun onSuccess2Bean(bean: ShowRedBean) {
                if (view == null) return
                if (bean.data != null) {
                    if (bean.data!!.location == "0") {
                        requireView().findViewById<TextView>(R.id.tvNums).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.red0).visibility = View.VISIBLE
                        // After showing the chosen badge, its initRed helper hides every other
                        // badge in the group, so only one is left visible even if an earlier
                        // resume showed a different one.
                        requireView().findViewById<TextView>(R.id.red0).setText(bean.data!!.notice.toString())
                        //小红点
                        initRed()
                    } else {
                        if (bean.data!!.location == "1") {
                            requireView().findViewById<TextView>(R.id.red1).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.red1).setText(bean.data!!.notice.toString())
                            //小红点
                            initRed2()
                        } else if (bean.data!!.location == "2") {
                        } else if (bean.data!!.location == "4") {
                            requireView().findViewById<TextView>(R.id.red3).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.red3).setText(bean.data!!.notice.toString())
                            //小红点
                            initRed4()
                        } else if (bean.data!!.location == "5") {
                            requireView().findViewById<TextView>(R.id.red4).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.red4).setText(bean.data!!.notice.toString())
                            //小红点
                            initRed5()
                        } else if (bean.data!!.location == "6") {
                        }
                        getSnNum()
                    }
                } else {
                    getSnNum()
                    //小红点
                    initRed7()
                }

            }
        })
    }

    /**
     * Hides all four location badges; used when the response carries no data.
     */
    private fun initRed7() {
        requireView().findViewById<TextView>(R.id.red0).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red1).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red3).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red4).visibility = View.GONE
    }

    /**
     * Hides the same four badges as initRed7.
     */
    private fun initRed6() {
        requireView().findViewById<TextView>(R.id.red0).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red1).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red3).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red4).visibility = View.GONE
    }

    /**
     * Hides all badges except red4, the one shown for location "5".
     */
    private fun initRed5() {
        requireView().findViewById<TextView>(R.id.red0).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red1).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red3).visibility = View.GONE
    }

    /**
     * Hides all badges except red3, the one shown for location "4".
     */
    private fun initRed4() {
        requireView().findViewById<TextView>(R.id.red0).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red1).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red4).visibility = View.GONE
    }

    /**
     * Hides the same four badges as initRed7.
     */
    private fun initRed3() {
        requireView().findViewById<TextView>(R.id.red0).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red1).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red3).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red4).visibility = View.GONE
    }

    /**
     * Hides all badges except red1, the one shown for location "1".
     */
    private fun initRed2() {
        requireView().findViewById<TextView>(R.id.red0).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red3).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red4).visibility = View.GONE
    }

    /**
     * Hides all badges except red0, the one shown for location "0".
     */
    private fun initRed() {
        requireView().findViewById<TextView>(R.id.red1).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red3).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red4).visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Changes the opacity of the whole host window, not just this fragment. The cast requires
     * mContext to be an Activity; the callers pass the fragment's context, which is its host
     * activity. The popup code passes 0.5 while the popup is open and 1.0 when it closes.
     */
    fun setBackgroundAlpha(bgAlpha: Float, mContext: Context) {
        val activity = mContext as Activity
        val lp = activity.window.attributes
        // Changing a field on the attributes object does not update the window by itself. The
        // object is assigned back on the next line so the window applies the new alpha.
        lp.alpha = bgAlpha
        activity.window.attributes = lp
    }
}
