/*
 * Shows one product's details from a GoodListBean passed in the launching intent. The user picks a
 * quantity and, if the server returns any, a specification, then adds the item to the cart or
 * opens the order confirmation screen. startAction reads the bean first because every later
 * handler reads its type and flags, and it builds the specification adapter before requesting the
 * specifications, since the reply fills that adapter. The num_tv text is the shared quantity read
 * by the minus and plus buttons, the gift label, the cart button and the buy button. Picking a
 * specification sets mNorId and, for exchange goods, mCouponCount, and the buy button checks both
 * before it starts QueRenDingDanActivity.
 */
package com.fenroren.imchlm.activity.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.facebook.drawee.view.SimpleDraweeView
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.Product_SpecificationAdapter
import com.fenroren.imchlm.activity.bean.GoodListBean
import com.fenroren.imchlm.activity.bean.GouWuCheTianJiaBean
import com.fenroren.imchlm.activity.bean.NormBean
import com.fenroren.imchlm.activity.bean.XhsNumBean
import com.fenroren.imchlm.activity.bean.ZhiJieGouMaiBean
import com.fenroren.imchlm.mapper.ShangPingMapper
import com.fenroren.imchlm.utils.ConversionUtils
import com.fenroren.imchlm.utils.FrescoUtils
import com.fenroren.imchlm.utils.StringUtils
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import com.tencent.stat.StatService

import java.util.Properties

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class JiJuXiangQingActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_jiju_xiangqing
    }

    /**
     * Filled from the "bean" extra in startAction, and every click handler reads it. The network
     * callbacks below name their own parameter bean, which hides this field inside them.
     */
    lateinit var bean: GoodListBean.DataBean
    /**
     * Created in initAdapter, which has to run before the initData reply calls clear and addAll on
     * it.
     */
    lateinit var adapter: Product_SpecificationAdapter
    /**
     * Id of the chosen specification, as a string. It stays null until a list item is clicked, is
     * never cleared afterwards, and is passed to the order screen as the "mNorId" extra.
     */
    var mNorId: String? = null
    /**
     * Reset to null each time an exchange-good specification is clicked, and set again when that
     * request's reply arrives.
     */
    var mCouponCount: String? = null

    /**
     * This screen's specifications. The item click handler indexes it with the adapter position,
     * so it must hold the same items in the same order as the adapter.
     */
    var list: ArrayList<NormBean.DataBean> = ArrayList()

    /**
     * startAction wires the title bar, shows the images and price, requests the specifications and
     * then installs the quantity and button handlers.
     */
    @SuppressLint("SetTextI18n")
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("商品详情")
        // The right title-bar icon becomes a cart button that opens GouWuCheActivity.
        findViewById<ImageView>(R.id.right_icon).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.right_icon).setImageResource(R.mipmap.gouwuche)
        findViewById<ImageView>(R.id.right_icon).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@JiJuXiangQingActivity, GouWuCheActivity::class.java)
                startActivity(intent)
            }
        })
        // The "as" cast to a non-null type throws if the extra is missing or holds another class.
        bean = intent.getSerializableExtra("bean") as GoodListBean.DataBean
        //商品大图
        FrescoUtils.setControllerListener(findViewById<SimpleDraweeView>(R.id.img), "http://img-bucket.example/" + bean.imageAddr, FrescoUtils.getScreenWidth(this))
        // The main image and the detail image are both sized to the screen width.
        FrescoUtils.setControllerListener(findViewById<SimpleDraweeView>(R.id.img2), "http://img-bucket.example/" + bean.imageInfo, FrescoUtils.getScreenWidth(this))
        // For goods that are not exchange goods, this price is replaced by quantity times price
        // once a specification is picked.
        findViewById<TextView>(R.id.price_tv).text = StringUtils.getTwoDecimal(bean.price)
        if (bean.unitDesc != null)
            findViewById<TextView>(R.id.unit_good).text = bean.unitDesc.toString()

        // "Youxuan" goods get a locked quantity field. The cart and buy handlers send "1" for them
        // whatever the field shows.
        if (bean.type.equals("Youxuan")) {
            findViewById<EditText>(R.id.num_tv).isEnabled = false
            findViewById<EditText>(R.id.num_tv).isFocusable = false
            findViewById<EditText>(R.id.num_tv).setKeyListener(null)
        }

        // "Song" goods get a greyed cart button, and the cart handler refuses them with a toast.
        if (bean.type == "Song") {
            findViewById<TextView>(R.id.add_gouwuche_btn).setTextColor(Color.parseColor("#999999"))
        }
        //规格适配器
        initAdapter()
        // The request is asynchronous, so until its reply arrives ll_guige keeps the visibility
        // the layout gives it, and the buy button reads that visibility.
        initData()

        // The gift label is shown only when the product carries the presenter flag. Its text is
        // still set below in every case.
        if (bean.isIsPresenter) {
            findViewById<TextView>(R.id.treasure2).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.treasure2).visibility = View.GONE
        }

        // The gift count is bean.num times the quantity. For example, num 2 and quantity "3" give
        // "送《财富解密》6本".
        findViewById<TextView>(R.id.treasure2).text = "送《财富解密》" + bean.num * Integer.parseInt(findViewById<EditText>(R.id.num_tv).text.toString()) + "本"


        // Minus turns an empty field into "1", leaves "1" unchanged and otherwise subtracts one
        // with a floor of 0, so "5" becomes "4" and "0" stays "0". For "Youxuan" goods it only
        // shows the limit toast. The gift label is recomputed afterwards either way.
        findViewById<ImageView>(R.id.jian_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!bean.type.equals("Youxuan")) {
                    if (findViewById<EditText>(R.id.num_tv).text.toString().length <= 0) {
                        findViewById<EditText>(R.id.num_tv).setText("1");
                    } else {
                        if (findViewById<EditText>(R.id.num_tv).text.toString().equals("1")) {
                        } else {
                            val count = Integer.parseInt(findViewById<EditText>(R.id.num_tv).text.toString()) - 1;
                            findViewById<EditText>(R.id.num_tv).setText(count.coerceAtLeast(0).toString())
                        }
                    }
                } else {
                    Toast.makeText(this@JiJuXiangQingActivity, "优选商品每人限购1个", Toast.LENGTH_SHORT).show()
                }
                //送往本数
                findViewById<TextView>(R.id.treasure2).text = "送《财富解密》" + bean.num * Integer.parseInt(findViewById<EditText>(R.id.num_tv).text.toString()) + "本"

            }
        })
        // Plus increments only while the value is not above 2000. "2000" becomes "2001" and "2001"
        // stays, so 2001 is the highest count the button reaches, and the purchase checks then
        // refuse it.
        findViewById<ImageView>(R.id.jia_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!bean.type.equals("Youxuan")) {
                    if (findViewById<EditText>(R.id.num_tv).text.toString().length <= 0) {
                        findViewById<EditText>(R.id.num_tv).setText("1");
                    } else {
                        if (!(findViewById<EditText>(R.id.num_tv).text.toString().toDouble() > 2000)) {
                            val count = Integer.parseInt(findViewById<EditText>(R.id.num_tv).text.toString()) + 1;
                            findViewById<EditText>(R.id.num_tv).setText(count.toString())
                        }
                    }
                } else {
                    Toast.makeText(this@JiJuXiangQingActivity, "优选商品每人限购1个", Toast.LENGTH_SHORT).show()
                }
                //送往本数
                findViewById<TextView>(R.id.treasure2).text = "送《财富解密》" + bean.num * Integer.parseInt(findViewById<EditText>(R.id.num_tv).text.toString()) + "本"
            }
        })

        // Warns on any change above 2000, including values set in code such as the coupon count.
        // It never changes the text.
        findViewById<EditText>(R.id.num_tv).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().length > 0)
                    if (s.toString().toDouble() > 2000) {
                        Toast.makeText(this@JiJuXiangQingActivity, "一次购买不能超过2000台", Toast.LENGTH_SHORT).show()
                    }
            }
        });
        // Leaving the field empty and moving focus away puts "1" back.
        findViewById<EditText>(R.id.num_tv).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    if (findViewById<EditText>(R.id.num_tv).text.toString().length <= 0) {
                        findViewById<EditText>(R.id.num_tv).setText("1");
                    }
                }
            }
        }
        // The cart checks run in this order: isCanBuy, empty quantity, above 2000, then product
        // type. "Youxuan" always sends quantity "1", "Song" is refused, and any other type sends
        // the field text. Specification choice is not checked here.
        findViewById<TextView>(R.id.add_gouwuche_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!bean.isCanBuy) {
                    Toast.makeText(this@JiJuXiangQingActivity, "优选商品每人限购1个", Toast.LENGTH_SHORT).show()
                    return
                }
                if (findViewById<EditText>(R.id.num_tv).text.toString().length <= 0) {
                    Toast.makeText(this@JiJuXiangQingActivity, "数量不能为空", Toast.LENGTH_SHORT).show()
                } else {
                    if (findViewById<EditText>(R.id.num_tv).text.toString().toDouble() > 2000) {
                        Toast.makeText(this@JiJuXiangQingActivity, "一次购买不能超过2000台", Toast.LENGTH_SHORT).show()
                    } else {
                        if (bean.type.equals("Youxuan")) {
                            ShangPingMapper.intoMyCart(bean.id.toString(), "1", object : OkGoStringCallBack<GouWuCheTianJiaBean>(this@JiJuXiangQingActivity, GouWuCheTianJiaBean::class.java, false) {
                                // The parameter bean here is the cart reply, not the product.
                                override fun onSuccess2Bean(bean: GouWuCheTianJiaBean) {
                                    Toast.makeText(this@JiJuXiangQingActivity, "加入购物车成功", Toast.LENGTH_SHORT).show()
                                }
                            })
                        } else {
                            //免费送的商品不能加入购物车
                            if (bean.type == "Song") {
                                Toast.makeText(this@JiJuXiangQingActivity, "该商品不能添加购物车!", Toast.LENGTH_SHORT).show()
                            } else {
                                ShangPingMapper.intoMyCart(bean.id.toString(), findViewById<EditText>(R.id.num_tv).text.toString(), object : OkGoStringCallBack<GouWuCheTianJiaBean>(this@JiJuXiangQingActivity, GouWuCheTianJiaBean::class.java, false) {
                                    override fun onSuccess2Bean(bean: GouWuCheTianJiaBean) {
                                        Toast.makeText(this@JiJuXiangQingActivity, "加入购物车成功", Toast.LENGTH_SHORT).show()
                                    }
                                })
                            }
                        }
                    }
                }

            }
        })
        // The buy button logs a custom StatService event before any check, so refused taps are
        // counted too.
        findViewById<TextView>(R.id.lijishengqing_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val properties = Properties()
                properties.setProperty("name", "机具物料商品购买")
                StatService.trackCustomKVEvent(this@JiJuXiangQingActivity, "buy_pos_supplies", properties)

                if (!bean.isCanBuy) {
                    Toast.makeText(this@JiJuXiangQingActivity, "优选商品每人限购1个", Toast.LENGTH_SHORT).show()
                    return
                }
                if (findViewById<EditText>(R.id.num_tv).text.toString().length <= 0) {
                    Toast.makeText(this@JiJuXiangQingActivity, "数量不能为空", Toast.LENGTH_SHORT).show()
                } else if (findViewById<EditText>(R.id.num_tv).text.toString() == "0") {
                    Toast.makeText(this@JiJuXiangQingActivity, "请正确选择商品数量", Toast.LENGTH_SHORT).show()
                } else {
                    //判断数量 规格
                    if (findViewById<EditText>(R.id.num_tv).text.toString().toDouble() > 2000) {
                        Toast.makeText(this@JiJuXiangQingActivity, "一次购买不能超过2000台", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // "Youxuan" skips the specification and coupon checks, always orders quantity
                    // "1" and sends no mNorId extra.
                    if (bean.type.equals("Youxuan")) {
                        val intent = Intent(this@JiJuXiangQingActivity, QueRenDingDanActivity::class.java)
                        intent.putExtra("type", "zhijie");
                        intent.putExtra("bean", ZhiJieGouMaiBean(bean.id.toString(), "1", bean.name, bean.price, bean.imageAddr, bean.type))
                        startActivity(intent);
                        return
                    }
                    // Exchange goods need a visible specification list, a chosen specification and
                    // enough coupons. They add the extra "status" = "dy". If the list is hidden
                    // they are refused with the coupon toast.
                    if (bean.isIsExchangeGood) {
                        if (findViewById<LinearLayout>(R.id.ll_guige).visibility == View.VISIBLE) {
                            if (mNorId != null && mNorId!!.length != 0) {
                                // The quantity may not exceed the coupon count mCouponCount, and a count
                                // of "0", or none yet (its reply has not arrived), is refused.
                                if (Integer.parseInt(findViewById<EditText>(R.id.num_tv).text.toString()) > Integer.parseInt(mCouponCount ?: "0") || mCouponCount.equals("0")) {
                                    Toast.makeText(this@JiJuXiangQingActivity, "兑换券数量不足!", Toast.LENGTH_SHORT).show()
                                    return
                                }
                                val intent = Intent(this@JiJuXiangQingActivity, QueRenDingDanActivity::class.java);
                                intent.putExtra("type", "zhijie");
                                intent.putExtra("bean", ZhiJieGouMaiBean(bean.id.toString(), findViewById<EditText>(R.id.num_tv).text.toString(), bean.name, bean.price, bean.imageAddr, bean.type))
                                intent.putExtra("status", "dy");
                                intent.putExtra("mNorId", mNorId)
                                startActivity(intent);
                            } else {
                                Toast.makeText(this@JiJuXiangQingActivity, "请选择产品规格!", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(this@JiJuXiangQingActivity, "兑换券数量不足!", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // For other goods, a visible specification list means a specification must
                        // be chosen before ordering.
                        if (findViewById<LinearLayout>(R.id.ll_guige).visibility == View.VISIBLE) {
                            if (mNorId != null && mNorId!!.length != 0) {
                                val intent = Intent(this@JiJuXiangQingActivity, QueRenDingDanActivity::class.java);
                                intent.putExtra("type", "zhijie");
                                intent.putExtra("bean", ZhiJieGouMaiBean(bean.id.toString(), findViewById<EditText>(R.id.num_tv).text.toString(), bean.name, bean.price, bean.imageAddr, bean.type))
                                intent.putExtra("mNorId", mNorId)
                                startActivity(intent);
                            } else {
                                Toast.makeText(this@JiJuXiangQingActivity, "请选择产品规格!", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            // With no specification list shown, the order carries the fixed mNorId
                            // "kong2".
                            val intent = Intent(this@JiJuXiangQingActivity, QueRenDingDanActivity::class.java);
                            intent.putExtra("type", "zhijie");
                            intent.putExtra("bean", ZhiJieGouMaiBean(bean.id.toString(), findViewById<EditText>(R.id.num_tv).text.toString(), bean.name, bean.price, bean.imageAddr, bean.type))
                            intent.putExtra("mNorId", "kong2")
                            startActivity(intent);
                        }
                    }
                }
            }
        })
    }

    /**
     * Fetches the specifications for the product id. ll_guige is shown only when at least one is
     * returned. list and adapter are refilled from the same data in the same order, which keeps
     * adapter positions valid as indexes into list.
     */
    private fun initData() {
        UserMapper.findNorm(bean.id.toString(), object : OkGoStringCallBack<NormBean>(this@JiJuXiangQingActivity, NormBean::class.java, false) {
            override fun onSuccess2Bean(bean: NormBean) {
                if (bean.data.size > 0)
                    findViewById<LinearLayout>(R.id.ll_guige).visibility = View.VISIBLE
                else
                    findViewById<LinearLayout>(R.id.ll_guige).visibility = View.GONE
                list.clear()
                list.addAll(bean.data)
                adapter.clear()
                adapter.addAll(list)
            }
        })
    }

    /**
     * Attaches the adapter to product_rv with a vertical layout and handles specification clicks.
     */
    private fun initAdapter() {
        adapter = Product_SpecificationAdapter(this@JiJuXiangQingActivity)
        findViewById<EasyRecyclerView>(R.id.product_rv).setAdapter(adapter)
        val layoutManager = LinearLayoutManager(this@JiJuXiangQingActivity)
        layoutManager.orientation = RecyclerView.VERTICAL
        findViewById<EasyRecyclerView>(R.id.product_rv).setLayoutManager(layoutManager)
        adapter.setOnItemClickListener(object : RecyclerArrayAdapter.OnItemClickListener {
            // Marks only the clicked item as selected. The notifyDataSetChanged call at the end
            // redraws every row with the new flags.
            override fun onItemClick(position: Int) {
                for (i in 0 until list.size) {
                    list[i].isSelect = i == position
                }
                // Set before the coupon request, so a specification counts as chosen even before
                // mCouponCount arrives.
                mNorId = list[position].id.toString()
                // Exchange goods request the coupon count for the product's typeApp and the chosen
                // specification id. The quantity shown stays as it was until the reply replaces
                // it.
                if (bean.isIsExchangeGood) {
                    // The previous specification's count no longer holds until this reply.
                    mCouponCount = null
                    UserMapper.used2_Coupon(bean.typeApp.toString(), list[position].id.toString(), object : OkGoStringCallBack<XhsNumBean>(this@JiJuXiangQingActivity, XhsNumBean::class.java, false) {
                        override fun onSuccess2Bean(bean: XhsNumBean) {
                            // mCouponCount holds the coupon count for the chosen specification. The
                            // quantity field is overwritten with that count.
                            mCouponCount = bean.data.toString()
                            findViewById<EditText>(R.id.num_tv).setText(bean.data.toString())
                        }
                    })
                } else {
                    // Other goods take the specification's num as a fixed quantity. The field is
                    // locked, the unit label hidden and the price set to num times price, so num
                    // 10 and price "19.9" show ConversionUtils.doubleFormat(199.0). Minus and plus
                    // are replaced with toast-only handlers, so from here on the gift label is no
                    // longer recomputed. Later clicks on another specification still update the
                    // quantity and price.
                    findViewById<EditText>(R.id.num_tv).setText(list[position].num.toString())
                    findViewById<EditText>(R.id.num_tv).isEnabled = false
                    findViewById<EditText>(R.id.num_tv).isFocusable = false
                    findViewById<EditText>(R.id.num_tv).setKeyListener(null)
                    findViewById<TextView>(R.id.unit_good).visibility = View.GONE
                    findViewById<TextView>(R.id.price_tv).text = ConversionUtils.doubleFormat(list[position].num.toDouble() * bean.price.toDouble())
                    findViewById<ImageView>(R.id.jian_btn).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            Toast.makeText(this@JiJuXiangQingActivity, "您已选定产品规格", Toast.LENGTH_SHORT).show()
                        }
                    })
                    findViewById<ImageView>(R.id.jia_btn).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            Toast.makeText(this@JiJuXiangQingActivity, "您已选定产品规格", Toast.LENGTH_SHORT).show()
                        }
                    })
                }
                // Redraws the list so the selection flags set above appear.
                adapter.notifyDataSetChanged()
            }

        })
    }
}
