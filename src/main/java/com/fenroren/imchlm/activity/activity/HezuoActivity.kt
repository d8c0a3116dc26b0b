/*
 * Shows a web page full-screen in hz_webView and lets that page close the screen. startAction
 * takes the URL from the "mUrls" extra when it is present, exposes the activity to page scripts as
 * CustomJS, then initWeb configures the view and loads the page.
 */
package com.fenroren.imchlm.activity.activity

import android.annotation.SuppressLint
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.fenroren.imchlm.R

import kotlinx.android.synthetic.main.activity_hezuo.*

import npay.npay.yinmengyuan.base.BaseActivity

class HezuoActivity : BaseActivity() {
    @SuppressLint("JavascriptInterface")
    override fun startAction() {
        if(supportActionBar!=null){
            supportActionBar?.hide()
        }
        // A missing or empty extra leaves mUrls at its default value.
        if(intent.getStringExtra("mUrls").isNullOrEmpty()){

        }else{
            mUrls=intent.getStringExtra("mUrls")
        }

        // This is registered before initWeb loads the page, so CustomJS exists from the first
        // load.
        hz_webView.addJavascriptInterface(this,"CustomJS")
        initWeb()
    }
    override fun setLayoutId(): Int {
        return R.layout.activity_hezuo
    }
    var mUrls="https://203.0.113.10/serviceagree.html?tdsourcetag=s_pcqq_aiomsg"
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWeb(){
        val webSettings = hz_webView.settings
        webSettings.javaScriptEnabled=true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.javaScriptCanOpenWindowsAutomatically=true
        webSettings.domStorageEnabled=true
        webSettings.blockNetworkImage=false
        webSettings.loadWithOverviewMode=true
        webSettings.useWideViewPort=true
        webSettings.defaultTextEncodingName="UTF-8"

        hz_webView.loadUrl(mUrls)
        hz_webView.webViewClient=object :WebViewClient(){
            // Every link is loaded back into the same WebView, and returning true marks the
            // navigation as handled here.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                hz_webView.loadUrl(url)
                return true
            }
        }

        hz_webView.webChromeClient=object :WebChromeClient(){
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 100 the bar is hidden; any lower value, such as 40, shows the bar and sets it
                // to 40.
                if(newProgress==100){
                    progress_Bar2.visibility=View.INVISIBLE
                }else{
                    progress_Bar2.visibility= View.VISIBLE
                    progress_Bar2.progress=newProgress
                }

            }
        }

    }
    @JavascriptInterface
    fun closeWeb(){
        // WebView calls interface methods off the UI thread, so finish is posted to the UI thread.
        runOnUiThread {
            this@HezuoActivity.finish()
        }
    }
}
