/*
 * Runs the order confirmation screen for either one product, when the "type" extra is "zhijie" and
 * the bean is a ZhiJieGouMaiBean, or for several cart rows from a GouWuCheYiXuanBean. On start it
 * loads the user's primary address. Each change of address, kd/zt mode or coupon then asks the
 * server for a new quote, and the reply fills the freight, subtotal and payable-amount fields and
 * refreshes the coupon hint. The quote calls and the submit button read the same shared fields:
 * id, discountIds, mTypes, mNormId and mPay. Submitting places the order through ShangPingMapper
 * or UserMapper and opens ShouYinTaiActivity with the returned outTradeNo and payAmount; a "dy"
 * exchange the server marks as not needing payment goes to JijuShangchengActivity instead. The
 * address and coupon pickers report back through onActivityResult, which branches on the result
 * code.
 */
package com.fenroren.imchlm.activity.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.facebook.drawee.view.SimpleDraweeView
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.DiZhiBean
import com.fenroren.imchlm.activity.bean.GouWuCheYiXuanBean
import com.fenroren.imchlm.activity.bean.XhsXiadanBean
import com.fenroren.imchlm.activity.bean.XiaDanBean
import com.fenroren.imchlm.activity.bean.YfBean2
import com.fenroren.imchlm.activity.bean.YhqUserAble
import com.fenroren.imchlm.activity.bean.YzfBean
import com.fenroren.imchlm.activity.bean.ZhiJieGouMaiBean
import com.fenroren.imchlm.mapper.ShangPingMapper
import com.fenroren.imchlm.utils.StringUtils
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * One screen serves both modes; isDirectBuy and the "type" extra pick which bean and which
 * endpoints are used.
 */
class QueRenDingDanActivity : BaseActivity() {
    /**
     * Assigned at the start of startAction, before addView or addView1 inflate any rows, so it
     * must stay ahead of those calls.
     */
    lateinit var inflater: LayoutInflater
    /**
     * Set only in direct mode. Reading it in cart mode would throw
     * UninitializedPropertyAccessException, which is why every use sits behind isDirectBuy or the
     * "type" check.
     */
    lateinit var zhiJieGouMaiBean: ZhiJieGouMaiBean
    /**
     * Set only in cart mode. Its listBean drives both the rows shown and the bagIds sent to the
     * server.
     */
    lateinit var gouWuCheYiXuanBean: GouWuCheYiXuanBean
    /**
     * Read from the "status" extra. The value "dy" sends direct orders to the xfs endpoints
     * (xfsMoney, xfsBuy and their 2 variants) instead of the yfq/takeItDirectly ones.
     */
    var mTypes: String? = null
    /**
     * Read from the "mNorId" extra. When it equals "kong2", the requests send "" in its place; a
     * null value is sent as the string "null" because of toString().
     */
    var mNormId: String? = null
    /**
     * Id of the chosen address. It stays "" until getAddress or the address picker supplies one,
     * and the submit and coupon buttons refuse to go on while it is empty.
     */
    var id = ""
    /**
     * Mirrors whether the "type" extra is "zhijie". It decides which bean the shared helpers may
     * read.
     */
    var isDirectBuy = true
    /**
     * Set only from the isPay field of an xfsMoney or xfsMoney2 reply. While it is null or false,
     * a "dy" order skips the cashier.
     */
    var mPay: Boolean? = null
    /**
     * JSON array text of the chosen coupon ids. It starts as "[]", is reset to "[]" whenever the
     * coupon picker opens, and is replaced by the picker's "bagIds" result.
     */
    var discountIds = "[]"
    override fun setLayoutId(): Int {
        return R.layout.activity_querendingdan
    }

    /**
     * Wires up the screen. It starts the address lookup, sets up the kd/zt toggles, reads the
     * intent into the mode-specific bean, and attaches the submit and coupon handlers. The
     * response handlers reached from getAddress read the beans assigned further down in this
     * method.
     */
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("确认订单")
        inflater = LayoutInflater.from(this)
        // Loads the primary address. Its reply starts the first quote, with the address id or with
        // "" when there is none.
        getAddress()
        // kd mode. It checks kd, unchecks zt, shows the explanation text, and fetches the address
        // again so the quote is redone with an address id.
        findViewById<RelativeLayout>(R.id.kd).setOnClickListener {
            findViewById<CheckBox>(R.id.kd_check).isChecked = true
            findViewById<CheckBox>(R.id.zt_check).isChecked = false
            findViewById<TextView>(R.id.kd_explain).visibility=View.VISIBLE
            getAddress()
        }
        // zt mode. It hides both address panels and quotes with no address at all: ztYS for a
        // single product, ztYS2 for the cart. id is left unchanged.
        findViewById<RelativeLayout>(R.id.zt).setOnClickListener {
            findViewById<CheckBox>(R.id.kd_check).isChecked = false
            findViewById<CheckBox>(R.id.zt_check).isChecked = true
            findViewById<TextView>(R.id.kd_explain).visibility=View.GONE
            findViewById<LinearLayout>(R.id.nodizhi_lin).visibility = View.GONE
            findViewById<LinearLayout>(R.id.dizhi_lin).visibility = View.GONE
            if (intent.getStringExtra("type")!! == "zhijie") {
                ztYS()
            } else {
                ztYS2()
            }
        }
        // Direct-purchase setup: one bean, one row, and a submit handler that chooses among the
        // direct-order endpoints.
        if (intent.getStringExtra("type")!! == "zhijie") {
            isDirectBuy = true
            mTypes = intent.getStringExtra("status")
            mNormId = intent.getStringExtra("mNorId")
            // The "bean" extra must be a ZhiJieGouMaiBean in this mode; any other type makes the
            // cast throw.
            zhiJieGouMaiBean = intent.getSerializableExtra("bean") as ZhiJieGouMaiBean
            addView1(zhiJieGouMaiBean)
            // Submit routing. Song with "dy" goes to xfsBuy (kd) or xfsBuy2 (zt). Every other case
            // goes to takeItDirectly (kd) or takeItDirectly2 (zt), with mNormId sent as "" when it
            // is "kong2".
            findViewById<TextView>(R.id.jiesuan_btn).setOnClickListener {
                // An address is required only while kd is checked; zt orders go through with id
                // empty.
                if (findViewById<CheckBox>(R.id.kd_check).isChecked) {
                    if (id.isEmpty()) {
                        Toast.makeText(this, "地址不可为空", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }
                // Only the Song plus "dy" pair reaches the xfs endpoints. Song without "dy" falls
                // through to the same takeItDirectly calls as other products.
                if (zhiJieGouMaiBean.type == "Song") {
                    if (mTypes == "dy") {
                        // The kd variant sends the address id; the xfsBuy2 branch below sends ""
                        // in that position.
                        if (findViewById<CheckBox>(R.id.kd_check).isChecked) {
                            //兑换
                            UserMapper.xfsBuy(
                                findViewById<EditText>(R.id.remark).text.toString(),
                                zhiJieGouMaiBean.number,
                                zhiJieGouMaiBean.id,
                                zhiJieGouMaiBean.number,
                                id,
                                mNormId.toString(),
                                object :
                                    OkGoStringCallBack<XhsXiadanBean>(
                                        this@QueRenDingDanActivity,
                                        XhsXiadanBean::class.java,
                                        false
                                    ) {
                                    override fun onSuccess2Bean(bean: XhsXiadanBean) {
                                        // mPay comes from the last xfs quote. It is true only if
                                        // that reply said payment is needed; otherwise no cashier
                                        // is opened.
                                        if (mPay == true) {
                                            //调取收银台
                                            val intent = Intent(
                                                this@QueRenDingDanActivity,
                                                ShouYinTaiActivity::class.java
                                            )
                                            intent.putExtra(
                                                "outTradeNo",
                                                bean.data.outTradeNo
                                            )
                                            intent.putExtra(
                                                "money",
                                                bean.data.payAmount.toString()
                                            )
                                            // Request code 2; the cashier's answer is handled in
                                            // onActivityResult by its result code.
                                            startActivityForResult(intent, 2)
                                        } else {
                                            // No payment needed: return to JijuShangchengActivity
                                            // with "go" set to true and close this screen so it is
                                            // not left on the back stack.
                                            val intent = Intent(
                                                this@QueRenDingDanActivity,
                                                JijuShangchengActivity::class.java
                                            )
                                            intent.putExtra("go", true)
                                            startActivity(intent)
                                            finish()
                                        }
                                    }


                                })
                        } else {
                            // zt variant of the exchange order: identical to xfsBuy except that
                            // the address slot is "".
                            UserMapper.xfsBuy2(
                                findViewById<EditText>(R.id.remark).text.toString(),
                                zhiJieGouMaiBean.number,
                                zhiJieGouMaiBean.id,
                                zhiJieGouMaiBean.number,
                                "",
                                mNormId.toString(),
                                object :
                                    OkGoStringCallBack<XhsXiadanBean>(
                                        this@QueRenDingDanActivity,
                                        XhsXiadanBean::class.java,
                                        false
                                    ) {
                                    override fun onSuccess2Bean(bean: XhsXiadanBean) {
                                        // Same payment decision as the kd variant, driven by mPay
                                        // from the xfsMoney2 quote.
                                        if (mPay == true) {
                                            //调取收银台
                                            val intent = Intent(
                                                this@QueRenDingDanActivity,
                                                ShouYinTaiActivity::class.java
                                            )
                                            intent.putExtra(
                                                "outTradeNo",
                                                bean.data.outTradeNo
                                            )
                                            intent.putExtra(
                                                "money",
                                                bean.data.payAmount.toString()
                                            )
                                            startActivityForResult(intent, 2)
                                        } else {
                                            val intent = Intent(
                                                this@QueRenDingDanActivity,
                                                JijuShangchengActivity::class.java
                                            )
                                            intent.putExtra("go", true)
                                            startActivity(intent)
                                            finish()
                                        }
                                    }


                                })
                        }
                    } else {
                        if (findViewById<CheckBox>(R.id.kd_check).isChecked) {
                           // "kong2" is not sent to the server; the norm id slot is filled with ""
                           // instead.
                           if (mNormId=="kong2"){
                               // Sends the coupon ids, product id, quantity, address id and the
                               // remark text, then opens the cashier with the order number and
                               // amount.
                               ShangPingMapper.takeItDirectly(
                                   discountIds, zhiJieGouMaiBean.id, zhiJieGouMaiBean.number,
                                   id,
                                   findViewById<EditText>(R.id.remark).text.toString(), "",
                                   object : OkGoStringCallBack<XiaDanBean>(
                                       this@QueRenDingDanActivity,
                                       XiaDanBean::class.java,
                                       false
                                   ) {
                                       // Every reply from takeItDirectly opens the cashier; unlike
                                       // the xfs path there is no mPay check.
                                       override fun onSuccess2Bean(bean: XiaDanBean) {
                                           //调取收银台
                                           val intent = Intent(
                                               this@QueRenDingDanActivity,
                                               ShouYinTaiActivity::class.java
                                           )
                                           intent.putExtra("outTradeNo", bean.data.outTradeNo)
                                           intent.putExtra("money", bean.data.payAmount.toString())
                                           startActivityForResult(intent, 2)
                                       }


                                   })
                           }else{
                               // Same call as above, but the real mNormId goes in the norm slot.
                               ShangPingMapper.takeItDirectly(
                                   discountIds, zhiJieGouMaiBean.id, zhiJieGouMaiBean.number,
                                   id,
                                   findViewById<EditText>(R.id.remark).text.toString(),
                                   mNormId.toString(),
                                   object : OkGoStringCallBack<XiaDanBean>(
                                       this@QueRenDingDanActivity,
                                       XiaDanBean::class.java,
                                       false
                                   ) {
                                       override fun onSuccess2Bean(bean: XiaDanBean) {
                                           //调取收银台
                                           val intent = Intent(
                                               this@QueRenDingDanActivity,
                                               ShouYinTaiActivity::class.java
                                           )
                                           intent.putExtra("outTradeNo", bean.data.outTradeNo)
                                           intent.putExtra("money", bean.data.payAmount.toString())
                                           startActivityForResult(intent, 2)
                                       }


                                   })
                           }
                        } else {
                            // zt order: takeItDirectly2 with "" for the address and "" for the
                            // norm id.
                            if (mNormId=="kong2"){
                                ShangPingMapper.takeItDirectly2(
                                    discountIds,  zhiJieGouMaiBean.id, zhiJieGouMaiBean.number, "",
                                    findViewById<EditText>(R.id.remark).text.toString(), "",
                                    object : OkGoStringCallBack<XiaDanBean>(
                                        this@QueRenDingDanActivity,
                                        XiaDanBean::class.java,
                                        false
                                    ) {
                                        override fun onSuccess2Bean(bean: XiaDanBean) {
                                            //调取收银台
                                            val intent = Intent(
                                                this@QueRenDingDanActivity,
                                                ShouYinTaiActivity::class.java
                                            )
                                            intent.putExtra("outTradeNo", bean.data.outTradeNo)
                                            intent.putExtra("money", bean.data.payAmount.toString())
                                            startActivityForResult(intent, 2)
                                        }


                                    })
                            }else{
                                // zt order with the real mNormId.
                                ShangPingMapper.takeItDirectly2(
                                    discountIds,  zhiJieGouMaiBean.id, zhiJieGouMaiBean.number, "",
                                    findViewById<EditText>(R.id.remark).text.toString(),
                                    mNormId.toString(),
                                    object : OkGoStringCallBack<XiaDanBean>(
                                        this@QueRenDingDanActivity,
                                        XiaDanBean::class.java,
                                        false
                                    ) {
                                        override fun onSuccess2Bean(bean: XiaDanBean) {
                                            //调取收银台
                                            val intent = Intent(
                                                this@QueRenDingDanActivity,
                                                ShouYinTaiActivity::class.java
                                            )
                                            intent.putExtra("outTradeNo", bean.data.outTradeNo)
                                            intent.putExtra("money", bean.data.payAmount.toString())
                                            startActivityForResult(intent, 2)
                                        }


                                    })
                            }
                        }
                    }
                } else {
                    // Non-Song products repeat exactly the four kd/zt and "kong2" combinations
                    // used for Song without "dy".
                    if (findViewById<CheckBox>(R.id.kd_check).isChecked) {
                        if (mNormId=="kong2"){
                            ShangPingMapper.takeItDirectly(
                                discountIds, zhiJieGouMaiBean.id, zhiJieGouMaiBean.number,
                                id,
                                findViewById<EditText>(R.id.remark).text.toString(), "",
                                object : OkGoStringCallBack<XiaDanBean>(
                                    this@QueRenDingDanActivity,
                                    XiaDanBean::class.java,
                                    false
                                ) {
                                    override fun onSuccess2Bean(bean: XiaDanBean) {
                                        //调取收银台
                                        val intent = Intent(
                                            this@QueRenDingDanActivity,
                                            ShouYinTaiActivity::class.java
                                        )
                                        intent.putExtra("outTradeNo", bean.data.outTradeNo)
                                        intent.putExtra("money", bean.data.payAmount.toString())
                                        startActivityForResult(intent, 2)
                                    }


                                })
                        }else{
                            ShangPingMapper.takeItDirectly(
                                discountIds, zhiJieGouMaiBean.id, zhiJieGouMaiBean.number,
                                id,
                                findViewById<EditText>(R.id.remark).text.toString(),
                                mNormId.toString(),
                                object : OkGoStringCallBack<XiaDanBean>(
                                    this@QueRenDingDanActivity,
                                    XiaDanBean::class.java,
                                    false
                                ) {
                                    override fun onSuccess2Bean(bean: XiaDanBean) {
                                        //调取收银台
                                        val intent = Intent(
                                            this@QueRenDingDanActivity,
                                            ShouYinTaiActivity::class.java
                                        )
                                        intent.putExtra("outTradeNo", bean.data.outTradeNo)
                                        intent.putExtra("money", bean.data.payAmount.toString())
                                        startActivityForResult(intent, 2)
                                    }


                                })
                        }
                    } else {
                        if (mNormId=="kong2"){
                            ShangPingMapper.takeItDirectly2(
                                discountIds,  zhiJieGouMaiBean.id, zhiJieGouMaiBean.number, "",
                                findViewById<EditText>(R.id.remark).text.toString(), "",
                                object : OkGoStringCallBack<XiaDanBean>(
                                    this@QueRenDingDanActivity,
                                    XiaDanBean::class.java,
                                    false
                                ) {
                                    override fun onSuccess2Bean(bean: XiaDanBean) {
                                        //调取收银台
                                        val intent = Intent(
                                            this@QueRenDingDanActivity,
                                            ShouYinTaiActivity::class.java
                                        )
                                        intent.putExtra("outTradeNo", bean.data.outTradeNo)
                                        intent.putExtra("money", bean.data.payAmount.toString())
                                        startActivityForResult(intent, 2)
                                    }


                                })
                        }else{
                            ShangPingMapper.takeItDirectly2(
                                discountIds,  zhiJieGouMaiBean.id, zhiJieGouMaiBean.number, "",
                                findViewById<EditText>(R.id.remark).text.toString(),
                                mNormId.toString(),
                                object : OkGoStringCallBack<XiaDanBean>(
                                    this@QueRenDingDanActivity,
                                    XiaDanBean::class.java,
                                    false
                                ) {
                                    override fun onSuccess2Bean(bean: XiaDanBean) {
                                        //调取收银台
                                        val intent = Intent(
                                            this@QueRenDingDanActivity,
                                            ShouYinTaiActivity::class.java
                                        )
                                        intent.putExtra("outTradeNo", bean.data.outTradeNo)
                                        intent.putExtra("money", bean.data.payAmount.toString())
                                        startActivityForResult(intent, 2)
                                    }


                                })
                        }
                    }
                }
            }
        } else {
            // Cart setup: one row per selected cart item, and one bulk order request built from
            // their ids.
            isDirectBuy = false
            gouWuCheYiXuanBean = intent.getSerializableExtra("bean") as GouWuCheYiXuanBean
            val listBean = gouWuCheYiXuanBean.listBean
            // Rows are added in listBean order, below any row already present in the lin
            // container.
            for (item in listBean) {
                addView(item)
            }
            // Cart submit. The body is a JSON object of bag ids plus the current discountIds, sent
            // to takeItInCart (kd, with id) or takeItInCart2 (zt).
            findViewById<TextView>(R.id.jiesuan_btn).setOnClickListener {
                // As in direct mode, an address is required only for delivery.
                if (findViewById<CheckBox>(R.id.kd_check).isChecked && id.isEmpty()) {
                    Toast.makeText(this, "地址不可为空", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                //重构数组
                var jsonStr = ""
                // Joins the item ids with commas inside brackets. The brace wrapper is added after
                // the loop.
                val listBean = gouWuCheYiXuanBean.listBean
                for (item in listBean) {
                    if (jsonStr.isEmpty()) {
                        jsonStr = "[" + item.id.toString()
                    } else {
                        jsonStr = "$jsonStr," + item.id.toString()
                    }
                }
                jsonStr = "$jsonStr]"
                // Example: ids 5 and 9 with no coupon give {"bagIds":[5,9],"discountIds":[]}.
                // discountIds is pasted in as raw text, so it must already be a JSON array.
                jsonStr = "{\"bagIds\":" + jsonStr + ",\"discountIds\":" + discountIds + "}"
                // Same kd/zt split as in direct mode; the checkbox state is read at tap time.
                if (findViewById<CheckBox>(R.id.kd_check).isChecked) {
                    ShangPingMapper.takeItInCart(
                        jsonStr, id, findViewById<EditText>(R.id.remark).text.toString(),
                        object : OkGoStringCallBack<XiaDanBean>(
                            this@QueRenDingDanActivity,
                            XiaDanBean::class.java,
                            false
                        ) {
                            // The cart order's reply always leads to the cashier with outTradeNo
                            // and payAmount.
                            override fun onSuccess2Bean(bean: XiaDanBean) {
                                //调取收银台
                                val intent = Intent(
                                    this@QueRenDingDanActivity,
                                    ShouYinTaiActivity::class.java
                                )
                                intent.putExtra("outTradeNo", bean.data.outTradeNo)
                                intent.putExtra("money", bean.data.payAmount.toString())
                                startActivityForResult(intent, 2)
                            }


                        })
                } else {
                    // The pickup variant sends an empty address.
                    ShangPingMapper.takeItInCart2(
                        jsonStr, "", findViewById<EditText>(R.id.remark).text.toString(),
                        object : OkGoStringCallBack<XiaDanBean>(
                            this@QueRenDingDanActivity,
                            XiaDanBean::class.java,
                            false
                        ) {
                            override fun onSuccess2Bean(bean: XiaDanBean) {
                                //调取收银台
                                val intent = Intent(
                                    this@QueRenDingDanActivity,
                                    ShouYinTaiActivity::class.java
                                )
                                intent.putExtra("outTradeNo", bean.data.outTradeNo)
                                intent.putExtra("money", bean.data.payAmount.toString())
                                startActivityForResult(intent, 2)
                            }


                        })
                }


            }
        }
        // Opens the coupon picker. Direct Song products do nothing here; getNumUsable shows them a
        // fixed message instead.
        findViewById<RelativeLayout>(R.id.go_you).setOnClickListener {
            if (isDirectBuy) {
                // Both the "dy" and the non-"dy" Song cases fall through without opening the
                // picker.
                if (zhiJieGouMaiBean.type == "Song") {
                    if (mTypes == "dy") {
                    }
                } else {
                    // Direct mode needs an address only under kd; cart mode below needs one under
                    // either mode.
                    if (findViewById<CheckBox>(R.id.kd_check).isChecked) {
                        if (id.isEmpty()) {
                            Toast.makeText(this, "请先选择地址", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                    }
                    // The previous selection is dropped before the picker opens. It is set again
                    // only when result code 3 comes back, and no new quote is made until then.
                    discountIds = "[]"
                    findViewById<TextView>(R.id.youhuiquan).text = ""
                    val intent = Intent(
                        this@QueRenDingDanActivity,
                        XuanYouHuiActivity::class.java
                    )
                    // Passes the subtotal label without its first character, the currency sign, as
                    // the order amount the picker works with.
                    intent.putExtra(
                        "money",
                        findViewById<TextView>(R.id.price_tv2).text.toString().substring(1)
                    )
                    // Request code 333; the chosen coupons come back with result code 3.
                    startActivityForResult(intent, 333)
                }
            } else {
                // Cart mode needs an address before coupons can be picked, even when zt is
                // checked.
                if (id.isEmpty()) {
                    Toast.makeText(this, "请先选择地址", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                discountIds = "[]"
                findViewById<TextView>(R.id.youhuiquan).text = ""
                val intent =
                    Intent(this@QueRenDingDanActivity, XuanYouHuiActivity::class.java)
                intent.putExtra(
                    "money",
                    findViewById<TextView>(R.id.price_tv2).text.toString().substring(1)
                )
                startActivityForResult(intent, 333)
            }
        }
    }

    /**
     * Fills the coupon hint: the quantity as exchange vouchers for Song with "dy", a not-usable
     * message for other Song products, and a server count for everything else. Each quote reply
     * calls it.
     */
    private fun getNumUsable() {
        if (isDirectBuy) {
            if (zhiJieGouMaiBean.type == "Song") {
                if (mTypes == "dy") {
                    findViewById<TextView>(R.id.num_yhq).text =
                        "已选择" + zhiJieGouMaiBean.number.toString() + "张兑换券"
                } else {
                    findViewById<TextView>(R.id.num_yhq).text = "该商品不可使用优惠券"
                }
            } else {
                // Direct non-Song and all cart orders ask the server how many coupons fit the
                // current subtotal.
                initYhq()
            }
        } else {
            initYhq()
        }
    }

    /**
     * Sends the subtotal label, minus its first character, to yhqUsuable and writes the count into
     * num_yhq. It must run after price_tv2 has been filled.
     */
    private fun initYhq() {
        UserMapper.yhqUsuable(
            findViewById<TextView>(R.id.price_tv2).text.toString().substring(1),
            object : OkGoStringCallBack<YhqUserAble>(this, YhqUserAble::class.java, false) {
                @SuppressLint("SetTextI18n")
                override fun onSuccess2Bean(bean: YhqUserAble) {
                    // A count of zero or less leaves whatever num_yhq showed before.
                    if (bean.data > 0) {
                        findViewById<TextView>(R.id.num_yhq).text =
                            "有" + bean.data.toString() + "张可用"
                    }
                }
            })
    }

    /**
     * Re-quotes with the current address after a coupon change in kd mode.
     */
    private fun yuxiadan2() {
        if (isDirectBuy) {
            jiaqianZj(id)
        } else {
            jiaqianGwc(id)
        }
    }

    /**
     * Re-quotes without an address after a coupon change in zt mode.
     */
    private fun yuxiadan3() {
        if (isDirectBuy) {
            ztYS()
        } else {
            ztYS2()
        }
    }

    /**
     * Asks for the user's primary address. With none, it shows the add-address panel and quotes
     * with no address; with one, it fills the address panel, stores the id and quotes with it.
     * Both panels open XuanDizhiActivity with request code 250.
     */
    fun getAddress() {
        ShangPingMapper.findByUserAndIsPrimaryTrue(
            object :
                OkGoStringCallBack<DiZhiBean>(this, DiZhiBean::class.java, false) {
                override fun onSuccess2Bean(bean: DiZhiBean) {
                    // A null phone turns into the text "null" through Kotlin's toString on a
                    // nullable value, and that is treated here as having no primary address.
                    if (bean.data.phone.toString() == "null") {
                        // No address on file: initYf2 fills the subtotal itself and then quotes
                        // with an empty address id.
                        findViewById<LinearLayout>(R.id.nodizhi_lin).visibility = View.VISIBLE
                        //运费
                        initYf2()
                        // Tapping the empty panel starts address selection; the chosen address
                        // comes back with result code 2.
                        findViewById<LinearLayout>(R.id.nodizhi_lin).setOnClickListener {
                            startActivityForResult(
                                Intent(context, XuanDizhiActivity::class.java),
                                250
                            )
                        }
                        findViewById<LinearLayout>(R.id.dizhi_lin).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.nodizhi_lin).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.dizhi_lin).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.dizhi_name).text =
                            bean.data.receiverName + "  " + bean.data.phone
                        findViewById<TextView>(R.id.dizhi_tv).text =
                            bean.data.province + bean.data.city + bean.data.district + bean.data.addr
                        // Stored before initYf so the quote and the later submit both use this
                        // address.
                        id = bean.data.id.toString()
                        //运费
                        initYf(id)
                        // The filled panel also opens the picker, letting the user switch away
                        // from the primary address.
                        findViewById<LinearLayout>(R.id.dizhi_lin).setOnClickListener {
                            startActivityForResult(
                                Intent(context, XuanDizhiActivity::class.java),
                                250
                            )
                        }
                    }
                }
            })
    }

    /**
     * Fills price_tv2 locally before any server reply, so the coupon lookup in getNumUsable has an
     * amount to send, then quotes with id "".
     */
    @SuppressLint("SetTextI18n")
    private fun initYf2() {
        if (intent.getStringExtra("type")!! == "zhijie") {
            // Example: number "3" and price "4.5" give 13.5 before StringUtils.round. number must
            // parse as an Int and price as a Double, or this throws.
            val total =
                StringUtils.round(zhiJieGouMaiBean.number.toInt().toDouble() * zhiJieGouMaiBean.price.toDouble())
            findViewById<TextView>(R.id.price_tv2).text = "¥ $total"
            //这里判断一下优惠券
            getNumUsable()
            // An empty id quotes without an address.
            jiaqianZj("")
        } else {
            // Cart subtotal is the sum of number × price over all rows. For example, 2 × 9.9 plus
            // 1 × 5.0 gives 24.8 before rounding.
            var subtotal = 0.0
            val listBean = gouWuCheYiXuanBean.listBean
            for (item in listBean) {
                subtotal += item.number.toInt().toDouble() * item.price.toDouble()
            }
            val total = StringUtils.round(subtotal)
            findViewById<TextView>(R.id.price_tv2).text = "¥ $total"
            //这里判断一下优惠券
            getNumUsable()
            jiaqianGwc("")
        }
    }

    /**
     * Quotes with a known address id, picking the direct or cart request from the "type" extra.
     */
    @SuppressLint("SetTextI18n")
    private fun initYf(id: String) {
        if (intent.getStringExtra("type")!! == "zhijie") {
            jiaqianZj(id)
        } else {
            jiaqianGwc(id)
        }
    }

    /**
     * Inflates one order row for a cart item: its image, its title, and a "price*number" label
     * such as "9.90*2".
     */
    fun addView(listBean: GouWuCheYiXuanBean.ListBean) {
        val view: View = inflater.inflate(R.layout.activity_querendingdan_item, null)
        val img: SimpleDraweeView = view.findViewById(R.id.img)
        val tv: TextView = view.findViewById(R.id.img_tv)
        val priceTv: TextView = view.findViewById(R.id.price_tv)
        // imgUrl is appended to a fixed host prefix, so it must be a relative path.
        img.setImageURI("http://shop-oss.example/" + listBean.imgUrl)
        tv.text = listBean.title
        priceTv.text = listBean.price + "*" + listBean.number
        // Appended to the lin container; rows are never removed, so each call adds one more.
        findViewById<LinearLayout>(R.id.lin).addView(view)
    }

    /**
     * The same row layout as addView, filled from the single direct-purchase bean.
     */
    fun addView1(bean: ZhiJieGouMaiBean) {
        val view: View = inflater.inflate(R.layout.activity_querendingdan_item, null)
        val img: SimpleDraweeView = view.findViewById(R.id.img)
        val tv: TextView = view.findViewById(R.id.img_tv)
        val priceTv: TextView = view.findViewById(R.id.price_tv)
        img.setImageURI("http://shop-oss.example/" + bean.imgUrl)
        tv.text = bean.title
        priceTv.text = bean.price + "*" + bean.number
        findViewById<LinearLayout>(R.id.lin).addView(view)
    }

    /**
     * Cart quote. It posts the bag ids and discountIds with the given address id to yfqCarPay,
     * then shows the freight, the locally computed subtotal and the server's payable amount.
     */
    private fun jiaqianGwc(id: String) {
        //重构数组
        var jsonStr = ""
        val listBean = gouWuCheYiXuanBean.listBean
        for (item in listBean) {
            if (jsonStr.isEmpty()) {
                jsonStr = "[" + item.id.toString()
            } else {
                jsonStr = "$jsonStr," + item.id.toString()
            }
        }
        jsonStr = "$jsonStr]"
        // The same JSON shape as the cart submit body, so the quote and the order describe the
        // same items and coupons.
        jsonStr = "{\"bagIds\":" + jsonStr + ",\"discountIds\":" + discountIds + "}"
        UserMapper.yfqCarPay(
            jsonStr, id,
            object : OkGoStringCallBack<YfBean2>(this, YfBean2::class.java, false) {
                // Freight and payAmount come from the server; the subtotal is recomputed here from
                // listBean rather than taken from the reply.
                override fun onSuccess2Bean(bean: YfBean2) {
                    findViewById<TextView>(R.id.price_yf).text =
                        "¥ " + bean.data.freightAmount.toString()
                    //重新更新下商品总额
                    var subtotal = 0.0
                    val listBean = gouWuCheYiXuanBean.listBean
                    for (item in listBean) {
                        subtotal += item.number.toInt().toDouble() * item.price.toDouble()
                    }
                    val total = StringUtils.round(subtotal)
                    findViewById<TextView>(R.id.price_tv2).text = "¥ $total"
                    //实际金额
                    findViewById<TextView>(R.id.price_tv3).text =
                        "¥ " + bean.data.payAmount.toString()
                    // Runs after price_tv2 is rewritten, so the coupon count uses the updated
                    // subtotal.
                    getNumUsable()
                }
            })
    }

    /**
     * Direct quote. "dy" goes to xfsMoney; otherwise yfqPay gets the discountIds, product id,
     * quantity, address id and the norm id, with "" standing in for "kong2".
     */
    private fun jiaqianZj(id: String) {
        if (mTypes == "dy") {
            // The quantity is passed in two positions, matching the order call xfsBuy.
            UserMapper.xfsMoney(
                zhiJieGouMaiBean.number,
                zhiJieGouMaiBean.id,
                zhiJieGouMaiBean.number, id, mNormId.toString(),
                object :
                    OkGoStringCallBack<YzfBean>(this@QueRenDingDanActivity, YzfBean::class.java, false) {
                    override fun onSuccess2Bean(bean: YzfBean) {
                        findViewById<TextView>(R.id.price_yf).text =
                            "¥ " + bean.data.freightAmount.toString()
                        //重新更新下商品总额
                        val total =
                            StringUtils.round(zhiJieGouMaiBean.number.toInt().toDouble() * zhiJieGouMaiBean.price.toDouble())
                        findViewById<TextView>(R.id.price_tv2).text = "¥ $total"
                        // This reply decides whether the later submit opens the cashier or goes
                        // straight back to JijuShangchengActivity.
                        mPay = bean.data.isPay
                        findViewById<TextView>(R.id.price_tv3).text =
                            "¥ " + bean.data.payAmount.toString()
                        getNumUsable()
                    }
                })
        } else {
            // Same "kong2" substitution as the submit path, so the quote and the order send
            // matching parameters.
            if (mNormId=="kong2"){
                UserMapper.yfqPay(
                    discountIds,  zhiJieGouMaiBean.id, zhiJieGouMaiBean.number,
                    id, "",
                    object :
                        OkGoStringCallBack<YfBean2>(this@QueRenDingDanActivity, YfBean2::class.java, false) {
                        override fun onSuccess2Bean(bean: YfBean2) {
                            findViewById<TextView>(R.id.price_yf).text =
                                "¥ " + bean.data.freightAmount.toString()
                            //重新更新下商品总额
                            val total =
                                StringUtils.round(zhiJieGouMaiBean.number.toInt().toDouble() * zhiJieGouMaiBean.price.toDouble())
                            findViewById<TextView>(R.id.price_tv2).text = "¥ $total"
                            //实际金额
                            findViewById<TextView>(R.id.price_tv3).text =
                                "¥ " + bean.data.payAmount.toString()
                            // Every quote reply ends by refreshing the coupon hint from the new
                            // subtotal.
                            getNumUsable()
                        }
                    })
            }else{
                UserMapper.yfqPay(
                    discountIds,  zhiJieGouMaiBean.id, zhiJieGouMaiBean.number,
                    id, mNormId.toString(),
                    object :
                        OkGoStringCallBack<YfBean2>(this@QueRenDingDanActivity, YfBean2::class.java, false) {
                        override fun onSuccess2Bean(bean: YfBean2) {
                            findViewById<TextView>(R.id.price_yf).text =
                                "¥ " + bean.data.freightAmount.toString()
                            //重新更新下商品总额
                            val total =
                                StringUtils.round(zhiJieGouMaiBean.number.toInt().toDouble() * zhiJieGouMaiBean.price.toDouble())
                            findViewById<TextView>(R.id.price_tv2).text = "¥ $total"
                            //实际金额
                            findViewById<TextView>(R.id.price_tv3).text =
                                "¥ " + bean.data.payAmount.toString()
                            getNumUsable()
                        }
                    })
            }
        }
    }

    /**
     * zt direct quote: the same three-way split as jiaqianZj, but it calls the 2 variants and
     * always sends "" for the address.
     */
    private fun ztYS() {
        if (mTypes == "dy") {
            UserMapper.xfsMoney2(
                zhiJieGouMaiBean.number,
                zhiJieGouMaiBean.id,
                zhiJieGouMaiBean.number, "", mNormId.toString(),
                object :
                    OkGoStringCallBack<YzfBean>(this@QueRenDingDanActivity, YzfBean::class.java, false) {
                    override fun onSuccess2Bean(bean: YzfBean) {
                        findViewById<TextView>(R.id.price_yf).text =
                            "¥ " + bean.data.freightAmount.toString()
                        //重新更新下商品总额
                        val total =
                            StringUtils.round(zhiJieGouMaiBean.number.toInt().toDouble() * zhiJieGouMaiBean.price.toDouble())
                        findViewById<TextView>(R.id.price_tv2).text = "¥ $total"
                        // A zt "dy" quote also sets mPay, so switching between kd and zt can
                        // change how the next submit ends.
                        mPay = bean.data.isPay
                        findViewById<TextView>(R.id.price_tv3).text =
                            "¥ " + bean.data.payAmount.toString()
                        getNumUsable()
                    }
                })
        } else {
            // "kong2" again becomes an empty norm id.
            if (mNormId=="kong2"){
                UserMapper.yfqPay2(
                    discountIds, zhiJieGouMaiBean.id, zhiJieGouMaiBean.number,
                    "", "",
                    object :
                        OkGoStringCallBack<YfBean2>(this@QueRenDingDanActivity, YfBean2::class.java, false) {
                        override fun onSuccess2Bean(bean: YfBean2) {
                            findViewById<TextView>(R.id.price_yf).text =
                                "¥ " + bean.data.freightAmount.toString()
                            //重新更新下商品总额
                            val total =
                                StringUtils.round(zhiJieGouMaiBean.number.toInt().toDouble() * zhiJieGouMaiBean.price.toDouble())
                            findViewById<TextView>(R.id.price_tv2).text = "¥ $total"
                            //实际金额
                            findViewById<TextView>(R.id.price_tv3).text =
                                "¥ " + bean.data.payAmount.toString()
                            getNumUsable()
                        }
                    })
            }else{
                UserMapper.yfqPay2(
                    discountIds, zhiJieGouMaiBean.id, zhiJieGouMaiBean.number,
                    "", mNormId.toString(),
                    object :
                        OkGoStringCallBack<YfBean2>(this@QueRenDingDanActivity, YfBean2::class.java, false) {
                        override fun onSuccess2Bean(bean: YfBean2) {
                            findViewById<TextView>(R.id.price_yf).text =
                                "¥ " + bean.data.freightAmount.toString()
                            //重新更新下商品总额
                            val total =
                                StringUtils.round(zhiJieGouMaiBean.number.toInt().toDouble() * zhiJieGouMaiBean.price.toDouble())
                            findViewById<TextView>(R.id.price_tv2).text = "¥ $total"
                            //实际金额
                            findViewById<TextView>(R.id.price_tv3).text =
                                "¥ " + bean.data.payAmount.toString()
                            getNumUsable()
                        }
                    })
            }

        }
    }

    /**
     * zt cart quote: the same bag id and discount JSON as jiaqianGwc, sent to yfqCarPay2 with no
     * address.
     */
    private fun ztYS2() {
        //重构数组
        var jsonStr = ""
        val listBean = gouWuCheYiXuanBean.listBean
        for (item in listBean) {
            if (jsonStr.isEmpty()) {
                jsonStr = "[" + item.id.toString()
            } else {
                jsonStr = "$jsonStr," + item.id.toString()
            }
        }
        jsonStr = "$jsonStr]"
        jsonStr = "{\"bagIds\":" + jsonStr + ",\"discountIds\":" + discountIds + "}"
        // The empty second argument is the address slot, which zt leaves blank.
        UserMapper.yfqCarPay2(
            jsonStr, "",
            object : OkGoStringCallBack<YfBean2>(this, YfBean2::class.java, false) {
                override fun onSuccess2Bean(bean: YfBean2) {
                    findViewById<TextView>(R.id.price_yf).text =
                        "¥ " + bean.data.freightAmount.toString()
                    //重新更新下商品总额
                    var subtotal = 0.0
                    val listBean = gouWuCheYiXuanBean.listBean
                    for (item in listBean) {
                        subtotal += item.number.toInt().toDouble() * item.price.toDouble()
                    }
                    val total = StringUtils.round(subtotal)
                    findViewById<TextView>(R.id.price_tv2).text = "¥ $total"
                    //实际金额
                    findViewById<TextView>(R.id.price_tv3).text =
                        "¥ " + bean.data.payAmount.toString()
                    // Refreshes the coupon hint after the totals are rewritten.
                    getNumUsable()
                }
            })
    }

    /**
     * Handles the child screens by resultCode alone; requestCode is not checked. Code 2 sets the
     * address, 3 sets the coupons and 5 returns to JijuShangchengActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //添加地址
        if (resultCode == 2) {
            // An address came back: it replaces the panel contents, with the name and address text
            // taken straight from the extras.
            findViewById<LinearLayout>(R.id.nodizhi_lin).visibility = View.GONE
            findViewById<LinearLayout>(R.id.dizhi_lin).visibility = View.VISIBLE
            findViewById<TextView>(R.id.dizhi_name).text = data!!.getStringExtra("name")
            findViewById<TextView>(R.id.dizhi_tv).text = data.getStringExtra("address")
            // The "id" extra must be present; the !! throws otherwise. It becomes the id used by
            // later quotes and orders.
            id = data.getStringExtra("id")!!
            // Re-quotes with the new address id whichever of kd or zt is checked.
            initYf(id)
        }
        //选择优惠券
        if (resultCode == 3) {
            // The coupon count arrives under the "address" key and the ids under "bagIds". The ids
            // must be JSON array text because they are pasted into request bodies as they are.
            findViewById<TextView>(R.id.youhuiquan).text =
                data!!.getStringExtra("address") + "张已选"
            discountIds = data.getStringExtra("bagIds")!!
            // Re-quotes in the current mode so freight and the payable amount reflect the chosen
            // coupons.
            if (findViewById<CheckBox>(R.id.kd_check).isChecked) {
                yuxiadan2()
            } else {
                yuxiadan3()
            }
        }
        // Result code 5 leaves the order flow: JijuShangchengActivity opens with "go" set to true
        // and this screen closes.
        if (resultCode == 5) {
            val intent = Intent(this, JijuShangchengActivity::class.java)
            intent.putExtra("go", true)
            startActivity(intent)
            finish()
        }
    }
}
