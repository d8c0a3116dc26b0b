/*
 * Shows a QR image fetched from the server and lets the user share an image file to WeChat chats
 * or WeChat Moments through ShareSDK. During initData the back button and both share buttons get
 * click handlers, and storage permissions are requested. doSomeThings, a base-class hook, then
 * downloads the QR bitmap named by the intent's title extra, shows it and saves it through
 * SDFileHelper. Both share handlers read the same fixed file under external storage, so what they
 * send is whatever image is stored at that path when the button is tapped.
 */
package com.fenroren.imchlm.activity.activity

import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.widget.Toast
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.jaeger.library.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.BitmapCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.fenroren.imchlm.R
import com.fenroren.imchlm.base.BaseApplication
import com.fenroren.imchlm.utils.BaseActivity
import com.fenroren.imchlm.utils.SDFileHelper
import kotlinx.android.synthetic.main.activity_share_detail.*
import java.io.File
import java.util.ArrayList
import java.util.HashMap

class ShareDetailActivity : BaseActivity() {
    /**
     * Taken from the intent's title extra in doSomeThings and sent as the imageName parameter of
     * the QR request.
     */
    var mTitle: String? = null
    var imageAddr: String? = null
    var list = ArrayList<String>()
    override fun bindLayout(): Int {
        return R.layout.activity_share_detail
    }

    override fun initData() {
        StatusBarUtil.setTranslucentForImageView(this@ShareDetailActivity, 0, null)
        rl_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        // Both storage permissions are requested together under request code 122; reading the
        // shared image from external storage and saving the downloaded bitmap both rely on that
        // storage.
        list.add("android.permission.WRITE_EXTERNAL_STORAGE")
        list.add("android.permission.READ_EXTERNAL_STORAGE")
        getPermissions(122,list)
        wx_share.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The path is fixed: the external storage root plus xiaoniu/share.jpg, the same
                // file the Moments button uses.
                val imageFile = File(Environment.getExternalStorageDirectory() , "xiaoniu/share.jpg")
                val wechat: Platform = ShareSDK.getPlatform(Wechat.NAME)

                val sp: Platform.ShareParams = Platform.ShareParams()
                sp.setImagePath(imageFile.getAbsolutePath())
                // SHARE_IMAGE makes ShareSDK send this as an image share built from the path set
                // above.
                sp.setShareType(Platform.SHARE_IMAGE)
                // The listener is set on the platform object before share is called, so this
                // share's outcome reaches these callbacks; each one only shows a toast.
                wechat.setPlatformActionListener(object : PlatformActionListener {
                    override fun onCancel(arg0: Platform, arg1: Int) {
                        Toast.makeText(mContext, "取消失败!", Toast.LENGTH_SHORT).show()
                    }

                    override fun onComplete(p0: Platform?, p1: Int, p2: HashMap<String, Any>?) {
                        Toast.makeText(mContext, "分享成功!", Toast.LENGTH_SHORT).show()
                    }

                    override fun onError(arg0: Platform, arg1: Int, arg2: Throwable) {

                        Toast.makeText(mContext, "分享失败!", Toast.LENGTH_SHORT).show()
                    }

                })
                wechat.share(sp)
            }

        })

        // Same flow as the chat share, but on the WechatMoments platform and with its own
        // listener.
        circle_share.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val imageFile = File(Environment.getExternalStorageDirectory() , "xiaoniu/share.jpg")
                val wechatMoments: Platform = ShareSDK.getPlatform(WechatMoments.NAME)

                val sp: Platform.ShareParams = Platform.ShareParams()
                sp.setImagePath(imageFile.getAbsolutePath())
                sp.setShareType(Platform.SHARE_IMAGE)
                wechatMoments.setPlatformActionListener(object : PlatformActionListener {
                    override fun onCancel(arg0: Platform, arg1: Int) {
                        Toast.makeText(mContext, "取消失败!", Toast.LENGTH_SHORT).show()
                    }

                    override fun onComplete(p0: Platform?, p1: Int, p2: HashMap<String, Any>?) {
                        Toast.makeText(mContext, "分享成功!", Toast.LENGTH_SHORT).show()
                    }

                    override fun onError(arg0: Platform, arg1: Int, arg2: Throwable) {
                        Toast.makeText(mContext, "分享失败!", Toast.LENGTH_SHORT).show()
                    }

                })
                wechatMoments.share(sp)
            }

        })
    }

    /**
     * Runs the base hook first, then requests the QR image only when the activity was started with
     * a title extra; without it nothing is requested.
     */
    override fun doSomeThings(requestCode: Int) {
        super.doSomeThings(requestCode)
        if (intent.getStringExtra("title") != null) {
            mTitle = intent.getStringExtra("title")
            imageAddr = intent.getStringExtra("imageAddr")

            // The request is tagged with this activity so OkGo can cancel it by tag; imageName
            // carries mTitle.
            OkGo.get<Bitmap>("https://203.0.113.10:21215/api/index/getQr")
                .tag(this)
                .params("imageName",mTitle)
                    .execute(object : BitmapCallback() {
                        // Headers are added in onStart, before the request goes out, so every call
                        // carries the app flag, the cookie from BaseApplication and api-version 1.
                        override fun onStart(request: Request<Bitmap, out Request<Any, Request<*, *>>>?) {
                            super.onStart(request)
                            request?.headers("Is-Yqf-App","true")
                            request?.headers("Cookie",BaseApplication.getCookie(this@ShareDetailActivity))
                            request?.headers("api-version","1")
                        }
                        override fun onSuccess(response: Response<Bitmap>?) {
                            // The bitmap is shown and saved only when the body is non-null; the
                            // same bitmap goes both to the ImageView and to SDFileHelper.
                            if (response!!.body()!=null) {
                                iv_bg.setImageBitmap(response.body())
                                SDFileHelper(mContext).saveBitmap(response.body())
                            }
                        }
            })
        }
    }

    /**
     * Runs the base behaviour, then asks the user to grant permission and retry, and closes the
     * activity.
     */
    override fun showPermissionsDialog() {
        super.showPermissionsDialog()
        Toast.makeText(mContext,"请权限授权后重试!",Toast.LENGTH_SHORT).show()
        finish()
    }
}
