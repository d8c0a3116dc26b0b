/*
 * Runs a withdrawal screen: on start it loads the withdrawable balance and the most recent payout
 * method, then shows either the saved Alipay or bank-card account or a prompt to pick one.
 * Choosing an account opens JiesuanActivity for a result, and the result code decides which
 * account path reloads. Tapping the withdraw button validates the form and asks UserMapper for the
 * real-name status. Only for a verified user does it open a password dialog that submits the
 * request through deposit2. The fields mType and mIvType carry the chosen account type and the
 * agreement tick between these callbacks.
 */
package com.fenroren.imchlm.activity.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.CardBean
import com.fenroren.imchlm.activity.bean.CashAbleBean
import com.fenroren.imchlm.activity.bean.RealNameBean2
import com.fenroren.imchlm.activity.bean.TxBean2
import com.fenroren.imchlm.activity.bean.TxBean3
import com.fenroren.imchlm.activity.bean.ZfbBean2
import com.fenroren.imchlm.utils.getNum
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import com.fenroren.imchlm.view.ChoiceDialog
import com.fenroren.imchlm.view.MyEditTest
import com.tencent.stat.StatService

import java.text.DecimalFormat
import java.util.Properties

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class TiXianActivity: BaseActivity(){
    /**
     * Agreement tick state, only ever "checked" or "not_checked". The withdraw tap blocks while it
     * is "not_checked", and the agreement row listener flips it and swaps the icon to match.
     */
    var mIvType: String? = "not_checked"
    /**
     * Account type sent to deposit2, set to "Ali" or "Ysb" by initAli and initYsb. It stays null
     * until the recent-method lookup or a picker result runs one of them.
     */
    var mType:String?=null
    @SuppressLint("SetTextI18n")
    override fun startAction() {
        setTitleCenter("提现")

        // The title bar's right text is reused as a link to the withdrawal history screen.
        findViewById<TextView>(R.id.right_text).visibility = View.VISIBLE
        findViewById<TextView>(R.id.right_text).text = "提现记录"
        findViewById<TextView>(R.id.right_text).setTextColor(this.
                resources.getColor(R.color.textcolor))
        findViewById<TextView>(R.id.right_text).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@TiXianActivity,TiXianJiLuActivity::class.java)
                startActivity(intent)
            }
        })
        showLeftBackButton()


        // Both lookups are fired without waiting, so their callbacks fill the balance and account
        // views whenever the responses arrive, in either order.
        getNum()
        //获取最近一次提现方式
        getRecently()
        // The empty prompt (choose_tx) and the filled account row open the same picker with
        // request code 2; the chosen account comes back through onActivityResult.
        findViewById<LinearLayout>(R.id.choose_tx).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@TiXianActivity,JiesuanActivity::class.java)
                    intent.putExtra("11","22")
                startActivityForResult(intent, 2)
            }

        })
        findViewById<RelativeLayout>(R.id.chose_tx_type).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@TiXianActivity,JiesuanActivity::class.java)
                intent.putExtra("11","22")
                startActivityForResult(intent, 2)
            }

        })

        findViewById<TextView>(R.id.agreement_tx).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@TiXianActivity,TxAgreementActivity::class.java)
                startActivity(intent)

            }
        })
        // Tapping the agreement row toggles mIvType and the tick icon together, so the image
        // matches the flag that the submit check reads.
        findViewById<LinearLayout>(R.id.llAgreement_tx).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {


                if (mIvType.equals("not_checked")) {

                    findViewById<ImageView>(R.id.iv_select_tx).setBackgroundResource(R.mipmap.selected)
                    mIvType = "checked"
                } else {

                    findViewById<ImageView>(R.id.iv_select_tx).setBackgroundResource(R.mipmap.unselected)
                    mIvType = "not_checked"
                }
            }

        })

        findViewById<TextView>(R.id.do_tixian).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {


                val properties = Properties()

                properties.setProperty("name","提现操作点击")

                StatService.trackCustomKVEvent(this@TiXianActivity,
                        "click_yeji_tixiancaozuo", properties)

                // initAli and initYsb show this account row when they find a saved account and
                // hide it when there is none, so GONE here means no payout account is set.
                if (findViewById<RelativeLayout>(R.id.chose_tx_type).visibility == View.GONE){
                    Toast.makeText(this@TiXianActivity,"请选择提现账户",Toast.LENGTH_SHORT).show()
                    return
                }

                // The checks run in this order: account, empty or unreadable amount (such as a lone
                // "."), 10 yuan minimum, available balance, agreement. The first failure shows a
                // toast and stops the tap.
                if (findViewById<EditText>(R.id.et_num).text.toString().toDoubleOrNull() == null) {
                    Toast.makeText(this@TiXianActivity,"请输入金额",Toast.LENGTH_SHORT).show()
                    return
                }
                if (findViewById<EditText>(R.id.et_num).text.toString().toDouble() < 10){
                    Toast.makeText(this@TiXianActivity,"提现金额不能低于10元!",Toast.LENGTH_SHORT).show()
                    return
                }
                // The limit is read from the on-screen balance that getNum writes into able_text,
                // not from a stored value; until the balance has loaded it counts as 0.
                if (findViewById<EditText>(R.id.et_num).text.toString().toDouble() > (findViewById<TextView>(R.id.able_text).text.toString().toDoubleOrNull() ?: 0.0)){
                    Toast.makeText(this@TiXianActivity,"请输入正确金额",Toast.LENGTH_SHORT).show()
                    return
                }

                if (mIvType.equals("not_checked")) {

                    Toast.makeText(this@TiXianActivity,"请阅读并勾选协议",Toast.LENGTH_SHORT).show()
                    return
                }

                // Real-name status decides the next step. Verified users go on to the password
                // dialog, unverified users get the verification prompt, and the three review
                // states open an audit screen. Any other status string does nothing.
                UserMapper.realName2(object : OkGoStringCallBack<RealNameBean2>(this@TiXianActivity, RealNameBean2::class.java, false) {
                    override fun onSuccess2Bean(bean: RealNameBean2) {
                        if (bean.data.status.equals("已实名")) {
                            withdraw()
                        }else if (bean.data.status.equals("未实名")){
                            tanchuang()
                        }else if (bean.data.status.equals("审核中")){
                            // The audit screen is told by the "type" extra which state to show; on
                            // failure the server's cause is passed along as "reason".
                            val intent = Intent(context!!, AuditActivity::class.java)
                            intent.putExtra("type","audit")
                            startActivity(intent)
                        }else if (bean.data.status.equals("审核失败")){
                            val intent = Intent(context!!, AuditActivity::class.java)
                            intent.putExtra("type","fail")
                            intent.putExtra("reason",bean.data.cause.toString())
                            startActivity(intent)
                        }else if (bean.data.status.equals("人工审核")){
                            val intent = Intent(context!!, ManualAuditActivity::class.java)
                            startActivity(intent)
                        }
                    }

                })
            }

        })

    }

    /**
     * Asks for the last payout method used and restores it. "Ali" runs initAli and "Ysb" runs
     * initYsb; any other value leaves the account views as laid out.
     */
    private fun getRecently() {

        UserMapper.recentlyTx(object : OkGoStringCallBack<TxBean3>(this@TiXianActivity, TxBean3::class.java, false) {
            override fun onSuccess2Bean(bean: TxBean3) {
                if (bean.data.cashType.equals("Ali")) {
                    initAli()

                } else if (bean.data.cashType.equals("Ysb")) {
                    initYsb()
                }
            }

        })


    }

    /**
     * Sets up the bank-card path: it records mType, shows the fee note, then loads saved cards.
     * With at least one card, the first card's name and number fill the account row and the empty
     * prompt hides. With none, the prompt shows and the row hides, which later blocks the withdraw
     * tap.
     */
    private fun initYsb() {
        mType = "Ysb"
        findViewById<TextView>(R.id.tv_type).text = "余额大于10元即可提现，每次收取提现费2元服务费8%，T+1到账"
        UserMapper.myBankcard(object : OkGoStringCallBack<CardBean>(this@TiXianActivity, CardBean::class.java) {
            override fun onSuccess2Bean(bean: CardBean) {
                if (bean.data.size > 0) {
                    findViewById<LinearLayout>(R.id.choose_tx).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.chose_tx_type).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.img_tixian).setBackgroundResource(R.mipmap.yl)
                    findViewById<TextView>(R.id.type_tixian).text = bean.data[0].companion.faceName
                    findViewById<TextView>(R.id.whao_tixian).text = bean.data[0].number.toString()
                } else {

                    findViewById<LinearLayout>(R.id.choose_tx).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.chose_tx_type).visibility = View.GONE
                }

            }

        })

    }

    /**
     * Same flow as initYsb for Alipay. The first saved Alipay entry's account name fills the row;
     * otherwise the picker prompt shows.
     */
    private fun initAli() {
        mType = "Ali"
        findViewById<TextView>(R.id.tv_type).text = "余额大于10元即可提现，每次收取提现费2元 服务费8%，T+1到账"
        UserMapper.checkZfb(object : OkGoStringCallBack<ZfbBean2>(this@TiXianActivity, ZfbBean2::class.java, false) {
            override fun onSuccess2Bean(bean: ZfbBean2) {
                if (bean.data.size > 0) {
                    findViewById<LinearLayout>(R.id.choose_tx).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.chose_tx_type).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.img_tixian).setBackgroundResource(R.mipmap.zfb6)
                    findViewById<TextView>(R.id.type_tixian).text = "支付宝"
                    findViewById<TextView>(R.id.whao_tixian).text = bean.data[0].accountName.toString()
                } else {
                    findViewById<LinearLayout>(R.id.choose_tx).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.chose_tx_type).visibility = View.GONE

                }

            }

        })

    }

    /**
     * Warns that features are limited before real-name verification; confirming the dialog opens
     * ZhiMaActivity.
     */
    private fun tanchuang() {
        ChoiceDialog(this,"实名认证前无法获取全部功能",ChoiceDialog.MyChoiceListener {
            val intent = Intent(this,ZhiMaActivity::class.java)
            startActivity(intent)
        }).show()
    }

    /**
     * Opens the payment-password dialog for the amount in et_num, relying on the tap handler
     * having already checked that it parses and lies within range.
     */
    private fun withdraw() {
        val inflater = LayoutInflater.from(this)
        val dialogLayout = inflater.inflate(R.layout.dailog_view2, null)
        var passwordEdit = dialogLayout.findViewById<MyEditTest>(R.id.et_num)
        var deductView = dialogLayout.findViewById<TextView>(R.id.tv_deduct)
        var amount = findViewById<EditText>(R.id.et_num).text.toString().toDouble()

        if (mType.equals("Ali")){
            // The fee shown is what is withheld: payout is 92% of the amount minus 2, so fee =
            // 0.08 × amount + 2. For 100 the payout is 90 and the text reads 额外扣除¥10.00手续费. For
            // the 10 minimum the payout is 7.20 and the fee 2.80.
            val payout = amount * 0.92 - 2
            val fee = amount - payout
            val precision = DecimalFormat("#.00")
            val feeText = precision.format(fee)
            deductView.text = "额外扣除¥"+feeText+"手续费"
        }else{

            val payout = amount * 0.92 - 2
            val fee = amount - payout
            val precision = DecimalFormat("#.00")
            val feeText = precision.format(fee)
            deductView.text = "额外扣除¥"+feeText+"手续费"
        }

        // The dialog handle is kept so the password callback can dismiss it before submitting.
        val dialog = MaterialDialog.Builder(this)
                .customView(dialogLayout, false)
                .cancelable(false)
                .backgroundColor(Color.WHITE)
                .canceledOnTouchOutside(false)
                .canceledOnTouchOutside(true).show()

        // MyEditTest reports through onDataBack, which closes the dialog and submits mType, the
        // amount text as typed in et_num, and the password field's text. On success the screen
        // shows a toast and finishes.
        passwordEdit.setBackData(object : MyEditTest.OnBackData{
            override fun onDataBack(result: String?) {
                dialog.dismiss()
                UserMapper.deposit2(mType.toString(),
                        findViewById<EditText>(R.id.et_num).text.toString(),
                        passwordEdit.text.toString(),
                        object : OkGoStringCallBack<CashAbleBean>(this@TiXianActivity, CashAbleBean::class.java) {
                            override fun onSuccess2Bean(bean: CashAbleBean) {
                                Toast.makeText(this@TiXianActivity, "提交成功", Toast.LENGTH_SHORT).show()
                                finish()
                            }
                        })

            }

        })

    }

    /**
     * Loads the withdrawable balance into able_text, which the tap handler uses as the upper
     * limit. The "all" button is wired only inside this callback, so it does nothing until the
     * balance arrives.
     */
    private fun getNum() {
        UserMapper.moneyV1(object : OkGoStringCallBack<TxBean2>(this@TiXianActivity, TxBean2::class.java, false) {
            override fun onSuccess2Bean(bean: TxBean2) {
                findViewById<TextView>(R.id.able_text).text = bean.data.cashable.toString()
                findViewById<TextView>(R.id.all_type).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {

                        // This one-argument getNum resolves to the imported utility function, not
                        // this class's no-argument member; its result, built from the loaded
                        // cashable value, fills the amount field.
                        findViewById<EditText>(R.id.et_num).setText(getNum(bean.data.cashable))

                    }
                })
            }

        })

    }

    /**
     * Result code 2 reloads the bank-card account and 3 reloads the Alipay account; any other code
     * leaves the screen as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 2) {
            initYsb()

        } else if (resultCode == 3) {
            initAli()

        }
    }
    override fun setLayoutId(): Int {
        return R.layout.activity_ti_xian
    }
}
