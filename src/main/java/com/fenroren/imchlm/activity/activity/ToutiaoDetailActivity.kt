/*
 * Shows a web page in webview2 with a share button, and lets that page call back into the activity
 * through a JavaScript bridge named CustomJS. startAction reads the title, url and subtitle
 * extras, fetches the current user with UserMapper.whoami and loads the page. The share button
 * hands those extras and the launcher icon to OnekeyShare. getMsg1, ShareImg and DownloadImg move
 * to the UI thread and act only while WebUtils.isOwnPage holds for webview2 and url. The two image
 * methods store a URL and pass a request code to getPermissions, and doSomeThings later routes
 * that code to the matching save.
 */
package com.fenroren.imchlm.activity.activity

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.BitmapFactory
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
import kotlinx.android.synthetic.main.activity_toutiao_detail.*
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class ToutiaoDetailActivity : BaseActivity() {

    /**
     * Phone number taken from the whoami reply. It stays null until that reply arrives.
     */
    var msg: String? = null
    /**
     * Page address from the intent. The bridge methods also use it as the reference passed to
     * WebUtils.isOwnPage.
     */
    var url: String = ""
    var mTitle: String? = null
    var mSubTitle: String? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_toutiao_detail
    }

    @SuppressLint("JavascriptInterface")
    override fun startAction() {
        showLeftBackButton()
        val mTit = intent.getStringExtra("mTit")
        setTitleCenter(mTit)
        right_icon.setImageResource(R.mipmap.fenxiang)
        right_icon.visibility = View.VISIBLE
        initUser()

        url = intent.getStringExtra("url")
        mTitle = intent.getStringExtra("title")
        mSubTitle = intent.getStringExtra("subTitle")

        right_icon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val oks = OnekeyShare()
                //关闭sso授权
                oks.disableSSOWhenAuthorize()
                if (mTitle != null) {
                    oks.setTitle("$mTitle")
                } else {
                    oks.setTitle("欢迎使用米创联盟")
                }
                // text是分享文本
                if (mSubTitle != null) {
                    oks.setText("" + mSubTitle)
                } else {
                    oks.setText("欢迎使用米创联盟")
                }
                val bm = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher, null)
                oks.setImageData(bm)
                oks.setUrl(url)
                // 启动分享GUI
                oks.show(this@ToutiaoDetailActivity)
            }
        })

        // The activity itself is registered, so each method marked @JavascriptInterface below can
        // be called from page script as a member of CustomJS.
        webview2.addJavascriptInterface(this, "CustomJS")
        initWeb()
    }

    private fun initUser() {
        UserMapper.whoami(object : OkGoStringCallBack<MydetailBean>(this@ToutiaoDetailActivity, MydetailBean::class.java, false) {
            override fun onSuccess2Bean(bean: MydetailBean) {
                //保存用户手机号，供网页获取
                msg = bean.data.phone
            }
        })
    }

    private fun initWeb() {
        WebUtils.webSetting(webview2.settings)
        webview2.loadUrl(url)
        webview2.webViewClient = object : WebViewClient() {
            // Loading the link in webview2 and returning true keeps every navigation inside this
            // view instead of handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                webview2.loadUrl(url)
                return true
            }
        }
    }

    // 按键响应，在WebView中查看网页时，若按的是返回键且网页可以返回，则使网页返回，否则结束该Activity
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> if (webview2 != null && webview2.canGoBack()) {
                webview2.goBack()
                return true
            } else
                finish()
        }
        return false
    }
    //获取用户信息js
    @JavascriptInterface
    fun getMsg1() {
        // Bridge calls arrive off the UI thread, so the WebView work is posted to it.
        runOnUiThread(object : Runnable {
            override fun run() {
                if (!WebUtils.isOwnPage(webview2, url)) return
                //转义后再拼入脚本
                val user = msg?.replace("\\", "\\\\")?.replace("'", "\\'")
                webview2.loadUrl("JavaScript:getUser('$user')")
            }
        })
    }

    override fun onPause() {
        super.onPause()
        webview2.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        webview2.destroy()
    }

    override fun onResume() {
        super.onResume()
        webview2.onResume()
    }

    /**
     * Set by ShareImg and DownloadImg and read once permissions are handled, because the
     * permission flow returns through doSomeThings with only a request code.
     */
    var mShareImageUrl: String? = null
    var mDownloadImageUrl: String? = null

    @JavascriptInterface
    fun ShareImg(mUrl: String) {
        runOnUiThread(object : Runnable {
            override fun run() {
                if (!WebUtils.isOwnPage(webview2, url)) return
                mShareImageUrl = mUrl
                val permissionsList = ArrayList<String>()
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                getPermissions(122, permissionsList)
            }
        })
    }

    @JavascriptInterface
    fun DownloadImg(mUrl: String) {
        runOnUiThread(object : Runnable {
            override fun run() {
                if (!WebUtils.isOwnPage(webview2, url)) return
                mDownloadImageUrl = mUrl
                val permissionsList = ArrayList<String>()
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                getPermissions(123, permissionsList)
            }
        })
    }

    override fun doSomeThings(requestCode: Int) {
        // 122 is the code sent by ShareImg and 123 the code sent by DownloadImg, and any other
        // code is ignored.
        if (requestCode == 122) getSharePicture() else if (requestCode == 123) downloadImage()
    }

    private fun getSharePicture() {
        if (mShareImageUrl != null) {
            SDFileHelper(this).savePicture(this, mShareImageUrl!!, "npayShare12.jpg", true)
        }
    }

    private fun downloadImage() {
        if (mDownloadImageUrl != null) {
            SDFileHelper(this).savePicture(this, mDownloadImageUrl!!, "npayShare13.jpg", false)
        }
    }

    @JavascriptInterface
    fun closeWeb() {
        runOnUiThread(object : Runnable {
            override fun run() {
                finish()
            }
        })
    }
}
