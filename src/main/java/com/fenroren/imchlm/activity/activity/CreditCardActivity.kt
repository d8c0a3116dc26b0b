/*
 * Hosts the credit-card web page in a WebView and gives it a JavaScript bridge named CustomJS. The
 * page is set up and loaded only after the current-user lookup succeeds, and that lookup also
 * stores the phone pair the page later pulls through getMsg1. Bridge calls arrive off the UI
 * thread, so each one posts its work there, and all except closeWeb first check isOwnPage. Sharing
 * or saving an image takes two steps: the URL is stored in a field and permissions are requested
 * with code 122 or 123, and then doSomeThings runs the matching save when that code comes back.
 */
package com.fenroren.imchlm.activity.activity

import android.Manifest
import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.MydetailBean
import com.fenroren.imchlm.share.OnekeyShare
import com.fenroren.imchlm.utils.SDFileHelper
import com.fenroren.imchlm.utils.WebUtils
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_credit_card.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class CreditCardActivity : BaseActivity() {

     /**
      * Start URL; it is also passed to WebUtils.isOwnPage as the reference page.
      */
     var mUrls="https://app.example/singlePage/credit_card/#/"
    /**
     * Holds "phone,inviterPhone" once the user lookup succeeds, and is null until then.
     */
    var msg: String? =null

    override fun startAction() {
        supportActionBar?.hide()
        // Registered before the page is loaded, so it is in place when the page's scripts run.
        credit_webView.addJavascriptInterface(this,"CustomJS")
        initWeb()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWeb() {
        UserMapper.whoami(object :OkGoStringCallBack<MydetailBean>(this@CreditCardActivity,MydetailBean::class.java,false){
            override fun onSuccess2Bean(bean: MydetailBean) {
               // For phone 111 and inviter 222 this gives "111,222".
               msg=bean.data.phone.toString()+","+bean.data.inviterPhone.toString()
                // WebView设置，启用Js
                val webSetting=credit_webView.settings
                webSetting.javaScriptEnabled=true
                webSetting.cacheMode=WebSettings.LOAD_DEFAULT
                webSetting.javaScriptCanOpenWindowsAutomatically=true
                webSetting.domStorageEnabled=true
                webSetting.blockNetworkImage=false
                webSetting.loadWithOverviewMode=true
                webSetting.useWideViewPort=true
                webSetting.defaultTextEncodingName="UTF-8"
                credit_webView.loadUrl(mUrls)
                credit_webView.webViewClient=object : WebViewClient() {
                    // Loads every link in this same WebView and returns true, so navigation stays
                    // inside this screen.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        credit_webView.loadUrl(url)
                        return true
                    }
                }
                credit_webView.webChromeClient=object :WebChromeClient(){
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)
                        // The bar hides at 100 percent and otherwise shows the current percentage.
                        if (newProgress==100){
                            progress_Bar.visibility=View.INVISIBLE
                        }else{
                            progress_Bar.visibility=View.VISIBLE
                            progress_Bar.progress=newProgress
                        }
                    }

                }
            }
        })
    }
    
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when(keyCode){
            KeyEvent.KEYCODE_BACK->{
                // Back steps through web history first and closes the screen only when there is no
                // history left; other keys return false without reaching super.
                if (credit_webView!=null&&credit_webView.canGoBack()){
                    credit_webView.goBack()
                    return true
                }else{
                    finish()
                    return true
                }
            }
        }
        return false
    }

    override fun setLayoutId(): Int= R.layout.activity_credit_card

    private fun isOwnPage(): Boolean = WebUtils.isOwnPage(credit_webView, mUrls)

    @JavascriptInterface
    fun getMsg1(){
        this.runOnUiThread {
            if (isOwnPage()) {
                // Calls the page's getUser with msg in quotes, e.g. JavaScript:getUser('111,222');
                // before the lookup finishes, msg is null and the page receives 'null'.
                credit_webView.loadUrl("JavaScript:getUser('" + msg + "')")
            }
        }
    }

    @JavascriptInterface
    fun closeWeb(){
        this.runOnUiThread {
            finish()
        }
    }
    /**
     * Share image URL, stored by ShareImg and read by getSharePicture when request code 122 comes
     * back.
     */
    var mShareImageUrl:String?=null
    //分享
    @JavascriptInterface
    fun share(mStr:String){
        this.runOnUiThread {
            if (!isOwnPage()) {
                return@runOnUiThread
            }
            // For "T,a,b,img,url" the title is T, the text is a,b, the image is img and the link
            // is url; with fewer than four parts nothing is shared.
            val share=mStr.split(",")
            if (share.size < 4) {
                return@runOnUiThread
            }
            val oks = OnekeyShare()
            // 关闭sso授权
            oks.disableSSOWhenAuthorize()
            // title标题
            oks.setTitle(share[0])
            // text是分享文本 (the parts between the title and the last two, commas and all)
            oks.setText(share.subList(1, share.size - 2).joinToString(","))
            // 图片地址
            oks.setImageUrl(share[share.size - 2])
            // 分享链接
            oks.setUrl(share[share.size - 1])
            // 启动分享GUI
            oks.show(this)
        }
    }
    /**
     * Download image URL, stored by DownloadImg and read by downloadImage when request code 123
     * comes back.
     */
    var mDownloadImageUrl:String?=null
    //分享图片
    @JavascriptInterface
    fun ShareImg(mUrl:String){
        this.runOnUiThread {
            if (!isOwnPage()) {
                return@runOnUiThread
            }
            // Stored first because the save happens later in doSomeThings, not here.
            mShareImageUrl=mUrl
            val permissions=ArrayList<String>()
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            getPermissions(122,permissions)
        }
    }


    //保存图片
    @JavascriptInterface
    fun DownloadImg(mUrl:String){
        this.runOnUiThread {
            if (!isOwnPage()) {
                return@runOnUiThread
            }
            mDownloadImageUrl=mUrl
            val permissions=ArrayList<String>()
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            getPermissions(123,permissions)
        }
    }
    /**
     * Routes the returned request code to the matching save: 122 for the share image, 123 for the
     * download.
     */
    override fun doSomeThings(requestCode: Int) {
        super.doSomeThings(requestCode)
        if (requestCode==122){
            getSharePicture()
        }
        if (requestCode==123){
            downloadImage()
        }

    }
    private fun downloadImage(){
        if(mDownloadImageUrl!=null){
            // Both saves write to the same file name and differ only in the last argument.
            SDFileHelper(this).savePicture(this,mDownloadImageUrl,"npayShare.jpg",false)
        }
    }
    private fun getSharePicture() {
        if (mShareImageUrl!=null){
            SDFileHelper(this).savePicture(this,mShareImageUrl,"npayShare.jpg",true)
        }
    }
}
