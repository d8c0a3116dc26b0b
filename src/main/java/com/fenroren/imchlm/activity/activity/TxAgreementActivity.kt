/*
 * Shows an agreement page full-screen in a WebView and lets that page close the activity from
 * JavaScript. startAction hides the action bar, registers this activity as the CustomJS bridge and
 * then calls initWeb. initWeb configures the WebView, loads mUrls and installs clients that keep
 * link navigation inside the view and drive the progress bar.
 */
package com.fenroren.imchlm.activity.activity

import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.fenroren.imchlm.R

import npay.npay.yinmengyuan.base.BaseActivity

class TxAgreementActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_tx_agreement
    }

    /** 访问的地址*/
    var mUrls = "http://agreement.example/singlePage/protocl.html"

    override fun startAction() {
        if (supportActionBar != null){
            supportActionBar?.hide()
        }
        // The bridge is registered before initWeb loads the page, so the page's scripts can call
        // CustomJS.closeWeb(). Only methods marked @JavascriptInterface can be reached this way.
        findViewById<WebView>(R.id.tx_agreement_webView).addJavascriptInterface(this, "CustomJS")
        this.initWeb()
    }

    /** 初始化webview */
    private fun initWeb() {
        findViewById<WebView>(R.id.tx_agreement_webView).apply {
            settings.apply {
                javaScriptEnabled = true //支持JS
                cacheMode = WebSettings.LOAD_NO_CACHE//不缓存使用网络获取数据
                javaScriptCanOpenWindowsAutomatically = true//支持通过JS打开新窗口
                domStorageEnabled = true//开启本地DOM存储
                blockNetworkImage = false//加载网络图片
                textSize = WebSettings.TextSize.LARGER//设置文本大小为较大
                loadWithOverviewMode = true//缩小内容以适应屏幕宽度
                useWideViewPort = true//支持viewport
                defaultTextEncodingName = "UTF-8"//设置默认UTF-8编码
            }

            loadUrl(mUrls)

            webViewClient = object : WebViewClient() {
                // Returning true after loading the URL in the same WebView keeps every followed
                // link inside this activity instead of handing it to another app.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    this@TxAgreementActivity.findViewById<WebView>(R.id.tx_agreement_webView).loadUrl(url)
                    return true
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // At 100 the bar is hidden; any lower value, such as 40, makes it visible and
                    // sets its progress to 40.
                    if (newProgress == 100){
                        this@TxAgreementActivity.findViewById<ProgressBar>(R.id.progress_tx_Bar2).visibility =  View.INVISIBLE
                    }else{
                        this@TxAgreementActivity.findViewById<ProgressBar>(R.id.progress_tx_Bar2).visibility =  View.VISIBLE
                        this@TxAgreementActivity.findViewById<ProgressBar>(R.id.progress_tx_Bar2).progress = newProgress
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun closeWeb() {
        // Bridge calls arrive on a WebView background thread, so finish is posted to the UI
        // thread.
        this.runOnUiThread { this.finish() }
    }
}
