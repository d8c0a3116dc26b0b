/*
 * Shows the user's first bank card and first account from `checkZfb`, and lets the user add or
 * edit either one or, in pick mode, return which one was chosen. `startAction` styles the bar,
 * sends both lookups at once and wires the click handlers. Each lookup's callback shows either the
 * filled row or the add row. `getMyZfb` also keeps `mName` and `mAccount`, which the edit handlers
 * pass on. The add rows first check the real-name status and then open a form, a dialog or an
 * audit screen. Screens opened from here report back through `onActivityResult`, which reloads
 * only the part that changed.
 */
package com.fenroren.imchlm.activity.activity

import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.jaeger.library.StatusBarUtil
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.CardBean
import com.fenroren.imchlm.activity.bean.RealNameBean2
import com.fenroren.imchlm.activity.bean.ZfbBean2
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import com.fenroren.imchlm.view.ChoiceDialog

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * Shows the user's first bank card and first Alipay account. When picking, a tap returns the choice
 * to the caller; otherwise it opens the matching edit screen.
 */
class JiesuanActivity : BaseActivity() {

    /**
     * Set only by `getMyZfb`'s callback from the first entry, so until that response arrives both
     * are null, and a tap on `zfb_update` or `card2` sends null "name" and "account" extras to
     * `ZfbActivity`.
     */
    var mAccount:String? = null
    var mName:String? = null
    // Non-null when opened for picking a settlement card; clicks then return a result instead of editing
    var mPickMode:String? = null

    override fun startAction() {
        setTitleCenter("\u7ed3\u7b97\u5361")
        showLeftBackButton2()
        // Only the presence of the "11" extra matters; its value is ignored, and mPickMode is only ever
        // checked against null.
        if (intent.getStringExtra("11") != null) {
            mPickMode = "22"
        }
        findViewById<TextView>(R.id.title_text).setTextColor(Color.parseColor("#FFFFFF"))
        // The status bar and toolbar get the same color value so they read as one band behind the
        // white title.
        StatusBarUtil.setColor(this, Color.parseColor("#23213A"))
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.parseColor("#23213A"))
        // Both requests are sent back to back and may answer in either order. Each callback
        // touches only its own rows and fields, so neither depends on the other.
        getMyCard()
        getMyZfb()
        findViewById<RelativeLayout>(R.id.jiesuan_add).setOnClickListener {
            val intent = Intent(this@JiesuanActivity, ChangeJiesuanActivity::class.java)
            startActivityForResult(intent, 2)
        }
        findViewById<ImageView>(R.id.yjk_update).setOnClickListener {
            val intent = Intent(this@JiesuanActivity, ChangeJiesuanActivity::class.java)
            // The number is read from the view at click time, so it is whatever the last
            // `getMyCard` response wrote there, or the layout's initial text if none has arrived
            // yet.
            intent.putExtra("cardnum", findViewById<TextView>(R.id.card_num).text.toString())
            startActivityForResult(intent, 2)
        }
        findViewById<ImageView>(R.id.zfb_update).setOnClickListener {
            val intent = Intent(this@JiesuanActivity, ZfbActivity::class.java)
            intent.putExtra("name", mName)
            intent.putExtra("account", mAccount)
            startActivityForResult(intent, 2)
        }
        // This row is visible only after `getMyCard` found at least one card. Outside pick mode it
        // behaves like `yjk_update`.
        findViewById<RelativeLayout>(R.id.card).setOnClickListener {
            if (mPickMode == null) {
                val intent = Intent(this@JiesuanActivity, ChangeJiesuanActivity::class.java)
                intent.putExtra("cardnum", findViewById<TextView>(R.id.card_num).text.toString())
                startActivityForResult(intent, 2)
            } else {
                val intent = Intent()
                // The result Intent carries no extras, so the caller can tell what was picked only
                // from the result code.
                setResult(2, intent)
                finish()
            }
        }
        findViewById<RelativeLayout>(R.id.card2).setOnClickListener {
            if (mPickMode == null) {
                val intent = Intent(this@JiesuanActivity, ZfbActivity::class.java)
                intent.putExtra("name", mName)
                intent.putExtra("account", mAccount)
                startActivityForResult(intent, 2)
            } else {
                val intent = Intent()
                // Result code 3 tells the caller the Alipay account was chosen, mirroring code 2
                // for the bank card.
                setResult(3, intent)
                finish()
            }
        }
        // Adding an account requires completed real-name verification
        findViewById<RelativeLayout>(R.id.jiesuan_add2).setOnClickListener {
            // The status is compared with five fixed strings. Any other value, including a new
            // status, makes the tap do nothing.
            UserMapper.realName2(object : OkGoStringCallBack<RealNameBean2>(this@JiesuanActivity, RealNameBean2::class.java, false) {
                override fun onSuccess2Bean(bean: RealNameBean2) {
                    if (bean.data.status == "\u5df2\u5b9e\u540d") {
                        val intent = Intent(this@JiesuanActivity, ZfbActivity::class.java)
                        this@JiesuanActivity.startActivityForResult(intent, 2)
                    } else if (bean.data.status == "\u672a\u5b9e\u540d") {
                        tanchuang()
                    } else if (bean.data.status == "\u5ba1\u6838\u4e2d") {
                        val intent = Intent(context!!, AuditActivity::class.java)
                        intent.putExtra("type", "audit")
                        this@JiesuanActivity.startActivity(intent)
                    } else if (bean.data.status == "\u5ba1\u6838\u5931\u8d25") {
                        val intent = Intent(context!!, AuditActivity::class.java)
                        intent.putExtra("type", "fail")
                        // `toString()` is applied to the cause, so if the cause is null Kotlin
                        // passes the text "null" as the reason.
                        intent.putExtra("reason", bean.data.cause.toString())
                        this@JiesuanActivity.startActivity(intent)
                    } else if (bean.data.status == "\u4eba\u5de5\u5ba1\u6838") {
                        val intent = Intent(context!!, ManualAuditActivity::class.java)
                        this@JiesuanActivity.startActivity(intent)
                    }
                }
            })
        }
        // Replaces the listener set above on the same view
        findViewById<RelativeLayout>(R.id.jiesuan_add).setOnClickListener {
            // This matches the `jiesuan_add2` handler except for the verified branch, which opens
            // `ChangeJiesuanActivity` without a "cardnum" extra. That is the add-a-card path, as
            // opposed to the edit path above.
            UserMapper.realName2(object : OkGoStringCallBack<RealNameBean2>(this@JiesuanActivity, RealNameBean2::class.java, false) {
                override fun onSuccess2Bean(bean: RealNameBean2) {
                    if (bean.data.status == "\u5df2\u5b9e\u540d") {
                        val intent = Intent(this@JiesuanActivity, ChangeJiesuanActivity::class.java)
                        this@JiesuanActivity.startActivityForResult(intent, 2)
                    } else if (bean.data.status == "\u672a\u5b9e\u540d") {
                        tanchuang()
                    } else if (bean.data.status == "\u5ba1\u6838\u4e2d") {
                        val intent = Intent(context!!, AuditActivity::class.java)
                        intent.putExtra("type", "audit")
                        this@JiesuanActivity.startActivity(intent)
                    } else if (bean.data.status == "\u5ba1\u6838\u5931\u8d25") {
                        val intent = Intent(context!!, AuditActivity::class.java)
                        intent.putExtra("type", "fail")
                        intent.putExtra("reason", bean.data.cause.toString())
                        this@JiesuanActivity.startActivity(intent)
                    } else if (bean.data.status == "\u4eba\u5de5\u5ba1\u6838") {
                        val intent = Intent(context!!, ManualAuditActivity::class.java)
                        this@JiesuanActivity.startActivity(intent)
                    }
                }
            })
        }
    }

    private fun getMyZfb() {
        UserMapper.checkZfb(object : OkGoStringCallBack<ZfbBean2>(this, ZfbBean2::class.java, false) {
            override fun onSuccess2Bean(bean: ZfbBean2) {
                // Only the first entry is used. With three accounts returned, only `data[0]` is
                // shown and stored, and the others are ignored.
                if (bean.data.size > 0) {
                    findViewById<RelativeLayout>(R.id.card2).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.jiesuan_add2).visibility = View.GONE
                    // The view and the field are filled from the same value, so what `ZfbActivity`
                    // receives matches what the user sees.
                    findViewById<TextView>(R.id.bank2).text = bean.data[0].name.toString()
                    mName = bean.data[0].name.toString()
                    findViewById<TextView>(R.id.card_num2).text = bean.data[0].accountName.toString()
                    mAccount = bean.data[0].accountName.toString()
                } else {
                    // Both visibilities are set on every response, so after an account is deleted
                    // and code 3 reloads the list, the filled row is hidden again.
                    findViewById<RelativeLayout>(R.id.jiesuan_add2).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.card2).visibility = View.GONE
                }
            }
        })
    }

    private fun getMyCard() {
        UserMapper.myBankcard(object : OkGoStringCallBack<CardBean>(this, CardBean::class.java) {
            override fun onSuccess2Bean(bean: CardBean) {
                // Same show-one-or-add pattern as `getMyZfb`, but no fields are kept. The edit
                // handlers read the card number back from `card_num`.
                if (bean.data.size > 0) {
                    findViewById<RelativeLayout>(R.id.card).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.jiesuan_add).visibility = View.GONE
                    findViewById<TextView>(R.id.card_num).text = bean.data[0].number
                    // The bank label comes from the nested `companion` object of the first card,
                    // not from the card entry itself.
                    findViewById<TextView>(R.id.bank).text = bean.data[0].companion.faceName
                } else {
                    findViewById<RelativeLayout>(R.id.jiesuan_add).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.card).visibility = View.GONE
                }
            }
        })
    }

    private fun tanchuang() {
        // Only `ensure` is overridden. Confirming opens `ZhiMaActivity` with a plain
        // `startActivity`, so no result comes back to reload this screen.
        ChoiceDialog(this, "\u5b9e\u540d\u8ba4\u8bc1\u524d\u65e0\u6cd5\u83b7\u53d6\u5168\u90e8\u529f\u80fd", object : ChoiceDialog.MyChoiceListener {
            override fun ensure() {
                val intent = Intent(this@JiesuanActivity, ZhiMaActivity::class.java)
                startActivity(intent)
            }
        }).show()
    }

    /**
     * The request code is ignored because every launch here uses 2. Screens opened from here must
     * return result code 2 to reload the card or 3 to reload the Alipay account. Any other code
     * leaves the screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The two checks are independent, but the codes differ, so at most one reload runs per
        // returned result.
        if (resultCode == 2) {
            getMyCard()
        }
        if (resultCode == 3) {
            getMyZfb()
        }
    }

    override fun setLayoutId(): Int {
        // This layout must contain every view id looked up above, because each `findViewById`
        // result is used without a null check.
        return R.layout.activity_jiesuan
    }
}
