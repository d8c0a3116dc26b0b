/*
 * Shows a web page whose address comes in the intent extras, inside a WebView that exposes this
 * activity to the page's scripts as "CustomJS". A share button builds a OnekeyShare from the
 * title, text and image extras. The page can ask for the user's phone, which initUser fetches
 * asynchronously at start. It can also close the screen, or share or download an image. The image
 * calls first store the image address and then request storage permissions with codes 122 or 123.
 * doSomeThings later maps the code back to the matching save call, so the stored address must be
 * set before the request.
 */
package com.fenroren.imchlm.activity.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.MydetailBean
import com.fenroren.imchlm.share.OnekeyShare
import com.fenroren.imchlm.utils.SDFileHelper
import com.fenroren.imchlm.utils.WebUtils
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_detail.*
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class ActivityDetailActivity : BaseActivity() {

    /**
     * Loaded by initWeb and also compared by WebUtils.isOwnPage in every page callback that acts,
     * so the callbacks follow the page it names.
     */
    var url: String = ""
    /**
     * Holds the phone from whoami; it stays null until that reply arrives, so an earlier getMsg1
     * passes the text "null" to the page.
     */
    var msg: String?=null;
    /**
     * Written by ShareImg and DownloadImg respectively, and read only once the matching permission
     * request reaches doSomeThings.
     */
    var mShareImageUrl:String?=null
    var mDownloadImageUrl:String?=null
    var time: Long = 0
    //getter 改名，避免与 Activity.getTitle() 冲突
    @get:JvmName("getTitle_2")
    var title:String = ""
    var title2:String = ""
    var smallImage:String = ""

    @SuppressLint("JavascriptInterface")
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("活动详情")
        right_icon.setImageResource(R.mipmap.fenxiang)
        right_icon.visibility = View.VISIBLE
        // Set before anything else, so result code 3 reaches the caller on every way this screen
        // finishes.
        setResult(3, Intent())
        // Missing extras leave the fields at their empty-string defaults instead of null.
        intent.getStringExtra("title")?.let { title = it }
        time = intent.getLongExtra("time", 0)
        intent.getStringExtra("url")?.let { url = it }
        intent.getStringExtra("title2")?.let { title2 = it }
        intent.getStringExtra("small")?.let { smallImage = it }
        //添加js支持
        webview.addJavascriptInterface(this, "CustomJS")

        right_icon.setOnClickListener {
            val oks = OnekeyShare()
            //关闭sso授权
            oks.disableSSOWhenAuthorize()
            if (title!=null) {
                //分享标题
                oks.setTitle(title)
            }else{
                oks.setTitle("欢迎使用本应用")
            }
            if (title2!=null) {
                //分享文本
                oks.setText(title2)
            }else{
                oks.setText("欢迎使用本应用")
            }
//            分享图标
            oks.setImageUrl("http://image-bucket.example/" + smallImage)
            //网址
            oks.setUrl(url)
            oks.show(this@ActivityDetailActivity)
        }

//        获取用户信息 初始化webview
        initUser()
        // The page starts loading without waiting for initUser's reply.
        initWeb()
    }



    private fun initUser() {
        UserMapper.whoami(object : OkGoStringCallBack<MydetailBean>(this, MydetailBean::class.java, false) {
            override fun onSuccess2Bean(bean: MydetailBean) {
                msg = bean.data.phone
            }
        })
    }

    private fun initWeb() {
        WebUtils.webSetting(webview.settings)
        webview.loadUrl(url)
        with(webview){
            webViewClient = object:WebViewClient(){
                // Loads every link in this same WebView, and returns true so the original
                // navigation is dropped in favour of that load.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    webview.loadUrl(url)
                    return true
                }

            }



        }
    }

    //发送用户登录账号给h5界面
    @JavascriptInterface
    fun getMsg1() {
        // JavaScript interface methods are called off the main thread, so WebView access is posted
        // to the UI thread; it runs only when WebUtils.isOwnPage accepts the view against url.
        runOnUiThread { if (WebUtils.isOwnPage(webview, url)) webview.loadUrl("JavaScript:getUser('"+msg+"')") }
    }
    //h5界面 发送消息 关闭webview界面
    @JavascriptInterface
    fun closeWeb(){
        runOnUiThread {
           finish()
        }
    }

    //h5界面 分享图片  调用授权权限（参数：分享图片的地址）
    @JavascriptInterface
    fun ShareImg(mUrl: String) {
        runOnUiThread {
            // Rejected calls leave mShareImageUrl unchanged and request no permission.
            if (!WebUtils.isOwnPage(webview, url)) return@runOnUiThread
            mShareImageUrl = mUrl
            var permissions = arrayListOf<String>()
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            getPermissions(122, permissions)
        }
    }
    //h5界面 下载图片  调用授权权限
    @JavascriptInterface
    fun DownloadImg(mUrl: String){
        runOnUiThread {
        if (!WebUtils.isOwnPage(webview, url)) return@runOnUiThread
        mDownloadImageUrl = mUrl
        var permissions = arrayListOf<String>()
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        getPermissions(123, permissions)
    }   }

    override fun onPause() {
        super.onPause()
        webview.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        webview.destroy()

    }

    override fun onResume() {
        super.onResume()
        webview.onResume()

    }
    /**
     * Dispatches on the request code given to getPermissions; codes other than 122 and 123 do
     * nothing here.
     */
    override fun doSomeThings(requestCode: Int) {
        super.doSomeThings(requestCode)
        when(requestCode){
            122->getSharePicture()
            123->downloadImage()
        }
    }
    private fun getSharePicture() {
            // Share and download differ only in file name and the final flag; a null address skips
            // saving.
            mShareImageUrl?.let { SDFileHelper(this).savePicture(this, it, "npayShare12.jpg",true) }
    }

    private fun downloadImage() {
        mDownloadImageUrl?.let { SDFileHelper(this).savePicture(this,it,"npayShare13.jpg",false) }
    }

    /**
     * Back walks the WebView history first and closes only when there is none; other keys return
     * false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (webview != null && webview.canGoBack()) {
                    webview.goBack() // goBack()表示返回WebView的上一页面
                    return true
                }
                finish()//结束当前界面
                return true
            }
        }

        return false
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_detail
    }
}
