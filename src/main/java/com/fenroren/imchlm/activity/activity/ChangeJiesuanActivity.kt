/*
 * Lets the user replace the settlement bank card, then submit it with an SMS verification code.
 * The card number can come from the "cardnum" intent extra, from typing, or from a camera shot
 * read by Baidu OCR. The camera path runs in this order: the camera button requests permissions
 * with code 122, doSomeThings opens CameraActivity, and onActivityResult passes the saved image to
 * recognizeBankCard. The OCR access token is requested at start-up. Sending a code starts a Timer
 * that posts one message a second to the handler, which drives the button countdown; onDestroy
 * cancels the Timer.
 */
package com.fenroren.imchlm.activity.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Toast

import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.BankCardParams
import com.baidu.ocr.sdk.model.BankCardResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.fenroren.imchlm.R
import com.fenroren.imchlm.base.BaseBean
import com.fenroren.imchlm.utils.FileUtil
import com.fenroren.imchlm.utils.StringUtils
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import java.io.File
import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_change_jiesuan.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class ChangeJiesuanActivity : BaseActivity() {
    /**
     * Countdown timer, replaced on each accepted send and cancelled when the countdown ends or the
     * activity is destroyed.
     */
    private var timer: Timer? = null
    /**
     * Seconds shown on the send button; the handler counts it down and resets it to 60 at zero.
     */
    private var time = 60
    var list = ArrayList<String>()
    /**
     * Request code for the camera screen, matched in onActivityResult.
     */
    private val REQUEST_CODE_BANKCARD = 111

    // 每秒刷新一次验证码按钮的倒计时
    private var handler: Handler = object : Handler() {
        // The handler is built with the no-argument constructor while the activity is being
        // created, so these ticks run on the main thread and may touch the views. Trace: the first
        // tick shows "60秒" and leaves 59. The tick that shows "1秒" drops time to 0, so the same
        // call puts back "验证码", re-enables the button and restores 60.
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            fasong.text = time.toString() + "秒"
            time--
            if (time <= 0) {
                timer?.cancel()
                fasong.text = "验证码"
                time = 60
                fasong.isEnabled = true
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("修改结算信息")
        // The result code 2 is set up front, so the caller gets it whether the user submits or
        // just goes back.
        setResult(2, Intent())
        if (intent.getStringExtra("cardnum") != null) {
            card.setText(intent.getStringExtra("cardnum").toString())
        }

        // The OCR token is requested at start so it can be ready before a card photo is
        // recognized.
        initAccessTokenWithAkSk()
        setclick()

    }

    private fun setclick() {
        card_camera.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Camera and storage permissions are requested under code 122; doSomeThings reacts
                // to that same code.
                list.add(Manifest.permission.CAMERA)
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                getPermissions(122, list)
            }
        })
        //发送短信验证码
        fasong.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                UserMapper.bankcardsms(object : OkGoStringCallBack<BaseBean>(
                    this@ChangeJiesuanActivity,
                    BaseBean::class.java, false
                ) {
                    override fun onSuccess2Bean(bean: BaseBean) {
                        Toast.makeText(this@ChangeJiesuanActivity, "验证码已发送", Toast.LENGTH_SHORT)
                            .show()
                        // The button is disabled only after the server accepts the request, and
                        // stays disabled until the countdown ends, so repeated sends are blocked.
                        // A second reply (two taps before the first returned) replaces the timer
                        // and drops the tick that the first one left.
                        fasong.isEnabled = false
                        timer?.cancel()
                        handler.removeMessages(1)
                        timer = Timer()
                        timer?.schedule(object : TimerTask() {
                            override fun run() {
                                handler.sendEmptyMessage(1)
                            }
                        }, 0, 1000)
                    }
                })
            }
        })
        //提交修改的结算卡
        change_tijiao.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // Only emptiness is checked here; blanks are stripped from the card number when it
                // is sent.
                if (card.text.toString().length == 0) {
                    Toast.makeText(
                        this@ChangeJiesuanActivity,
                        "请输入卡号",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                if (jiesuan_yanzhengma.text.toString().length == 0) {
                    Toast.makeText(
                        this@ChangeJiesuanActivity,
                        "请输入验证码",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }


                UserMapper.savemyBankcard(
                    jiesuan_yanzhengma.text.toString(), StringUtils.removeBlank(card.text.toString()),
                    object : OkGoStringCallBack<BaseBean>(
                        this@ChangeJiesuanActivity,
                        BaseBean::class.java, true
                    ) {

                        override fun onSuccess2Bean(bean: BaseBean) {
                            Toast.makeText(
                                this@ChangeJiesuanActivity, "修改成功",
                                Toast.LENGTH_SHORT
                            ).show()
                            finish();
                        }
                    })
            }
        })
    }

    /**
     * Opens the camera only for code 122, the code used by the camera button's permission request.
     */
    override fun doSomeThings(requestCode: Int) {
        super.doSomeThings(requestCode)
        if (requestCode == 122)
            getCardPic()
    }

    /**
     * Tells the camera screen to shoot a bank card and write the image to FileUtil's save file;
     * onActivityResult reads the same path back.
     */
    private fun getCardPic() {

        val intent = Intent(this, CameraActivity::class.java)
        intent.putExtra(
            "contentType",
            "bankCard"
        )
        val file = FileUtil.getSaveFile(application)
        intent.putExtra(
            "outputFilePath",
            file.absolutePath
        )
        startActivityForResult(intent, REQUEST_CODE_BANKCARD)
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // 拍照返回后识别银行卡号
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK) {
            val param = BankCardParams()


            // Same save file that getCardPic handed to the camera.
            val file = FileUtil.getSaveFile(
                applicationContext
            )
            param.imageFile = File(
                file
                    .absolutePath
            )
            OCR.getInstance(this).recognizeBankCard(
                param,
                object : OnResultListener<BankCardResult> {
                    override fun onResult(result: BankCardResult) {

                        // Blanks are removed from the recognized number, as on submit, so the
                        // field holds digits only.
                        card.setText(StringUtils.removeBlank(result.getBankCardNumber()))
                    }

                    override fun onError(error: OCRError?) {
                        Toast.makeText(this@ChangeJiesuanActivity, "请稍后重试!", Toast.LENGTH_SHORT)
                            .show()
                    }
                })
        }
    }

    // 用明文ak，sk初始化
    private fun initAccessTokenWithAkSk() {
        // 先获取 token
        OCR.getInstance(this).initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onError(error: OCRError) {
                error.printStackTrace()
            }

            override fun onResult(result: AccessToken?) {
                result!!.getAccessToken()
            }
        }, getApplicationContext(), "",
            ""
        )
    }


    override fun setLayoutId(): Int {
        return R.layout.activity_change_jiesuan
    }

    override fun onDestroy() {
        // Stops the timer before teardown so no ticks reach views that are being destroyed.
        timer?.cancel()
        super.onDestroy()
    }

}
