/*
 * Shows a web page in an in-app WebView and lets the user share it. startAction reads the title,
 * subtitle, image name and URL from the launching intent into fields. It then sets the header
 * title, configures and loads the WebView through initWeb, and wires the right header icon to a
 * share sheet that reads those same fields when tapped. The lifecycle overrides pass pause, resume
 * and destroy on to the WebView.
 */
package com.fenroren.imchlm.activity.activity

import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.snapchat.Snapchat

import com.mob.MobSDK
import com.fenroren.imchlm.R
import com.fenroren.imchlm.share.OnekeyShare
import com.fenroren.imchlm.utils.WebUtils

import kotlinx.android.synthetic.main.web_layout.*

import npay.npay.yinmengyuan.base.BaseActivity

class JiangTangActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.web_layout
    }

    /**
     * Filled from intent extras in startAction and read by the share click listener when it is
     * tapped; a null or empty value there selects the default share title, text or image.
     */
    var mTitle: String? = null
    var mSubTitle: String? = null
    var mImg: String? = null
    var mUrl: String? = null
    override fun startAction() {
        showLeftBackButton()
        if (intent.getStringExtra("title") != null) {
            mTitle = intent.getStringExtra("title")
            // Titles of up to 12 characters are shown whole; longer ones are cut to the first 8
            // characters plus "...", so a 15-character title shows as 11 characters.
            if (mTitle.toString().length <= 12) {
                setTitleCenter(mTitle.toString())
            } else {
                setTitleCenter(mTitle.toString().substring(0, 8) + "...")
            }
        }
        if (intent.getStringExtra("subtitle") != null) {
            mSubTitle = intent.getStringExtra("subtitle")
        }
        if (intent.getStringExtra("smallImg") != null) {
            mImg = intent.getStringExtra("smallImg")
        }
        if (intent.getStringExtra("url") != null) {
            mUrl = intent.getStringExtra("url")
        }
        // Called after mUrl is read, because initWeb loads that URL right away.
        initWeb()
        findViewById<ImageView>(R.id.right_icon).setImageResource(R.mipmap.fenxiang)
        findViewById<ImageView>(R.id.right_icon).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.right_icon).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val oks = OnekeyShare()
                //关闭sso授权
                oks.disableSSOWhenAuthorize()
                oks.addHiddenPlatform(Snapchat.NAME)
                //分享标题
                if (mTitle.isNullOrEmpty()) {
                    oks.setTitle("欢迎使用示例应用")
                } else {
                    oks.setTitle(mTitle)
                }
                //分享内容
                if (mSubTitle.isNullOrEmpty()) {
                    oks.setText("欢迎使用示例应用")
                } else {
                    oks.setText(mSubTitle)
                }
                if (mImg.isNullOrEmpty()) {
                    oks.setImageUrl("http://assets.example/logo/ic_launcher.png")
                } else {
                    // mImg is appended to the fixed host prefix, so it is expected to be a
                    // relative path rather than a full URL.
                    oks.setImageUrl("http://assets.example/" + mImg)
                }
                //分享的链接
                oks.setUrl(mUrl)
                // The callbacks only log the outcome; nothing in the activity changes on success,
                // cancel or error.
                oks.setCallback(object : PlatformActionListener {
                    override fun onComplete(p0: Platform?, p1: Int, p2: HashMap<String, Any>?) {
                        Log.e("share", "分享成功==》 " + p2)
                    }

                    override fun onCancel(p0: Platform?, p1: Int) {
                        Log.e("share", "分享取消==》 ")
                    }

                    override fun onError(p0: Platform?, p1: Int, p2: Throwable?) {
                        Log.e("share", "分享失败==》 " + p2!!.message)
                    }
                })
                oks.show(this@JiangTangActivity)
            }
        })
        webview5.loadUrl(mUrl)
    }

    private fun initWeb() {
        WebUtils.webSetting(webview5.settings)
        webview5.loadUrl(mUrl)
        webview5.setWebViewClient(object : WebViewClient() {
            // Returning true after loading the URL into webview5 keeps followed links inside this
            // WebView instead of handing them to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                webview5.loadUrl(url)
                return true
            }
        })
    }

    override fun onPause() {
        super.onPause()
        webview5.onPause()
    }

    override fun onResume() {
        super.onResume()
        webview5.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is released when the activity is torn down and must not be used after this
        // call.
        webview5.destroy()
    }

}
