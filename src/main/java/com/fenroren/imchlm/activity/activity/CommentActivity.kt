/*
 * Lets the user write a comment on an item, attach up to four photos and submit both. Each photo
 * tap records its slot in mType and requests permissions with code 111, and doSomeThings opens the
 * photo picker for that code. The picked photo goes to the system crop screen, which writes to
 * imageUri. Luban then compresses it, and commitPic uploads it. The returned id fills the slot's
 * field and reveals the next slot. On submit, the ids are joined with "|" and sent with the text
 * through commitGood. mType is the shared state that links a tap to its asynchronous upload
 * result.
 */
package com.fenroren.imchlm.activity.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.CommentBeans
import com.fenroren.imchlm.activity.bean.GoodBean
import com.fenroren.imchlm.base.BaseApplication
import com.fenroren.imchlm.utils.ImageUtils
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import java.io.File
import me.iwf.photopicker.PhotoPicker
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class CommentActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_comment
    }

    /**
     * Intent extras: mImg is appended to a fixed base URL for the header image, and mDes and
     * mPrice are shown as given.
     */
    var mId: String? = null
    var mImg: String? = null
    var mDes: String? = null
    var mPrice: String? = null

    override fun startAction() {

        showLeftBackButton()
        setTitleCenter("砍价免费拿")

        mId = intent.getStringExtra("id")
        mImg = intent.getStringExtra("img")
        mDes = intent.getStringExtra("des")
        mPrice = intent.getStringExtra("price")

        initPrePare()
    }

    private fun initPrePare() {

        Glide.with(this).load("http://media.example/" + mImg).into(findViewById<ImageView>(R.id.iv_comment))
        findViewById<TextView>(R.id.name_comment).text = mDes
        findViewById<TextView>(R.id.price_comment).text = mPrice

        findViewById<ImageView>(R.id.iv2_photo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // The upload callback reads mType only when the upload returns, so the last slot
                // tapped decides which field and image the result fills.
                mType = "aa"
                val perms: MutableList<String> = ArrayList<String>()

                perms.add(Manifest.permission.CAMERA)
                perms.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                // 111 is the request code that doSomeThings matches to open the picker; all four
                // slots use it.
                getPermissions(111, perms)

            }
        })

        // This slot is set VISIBLE by the upload callback for slot "aa"; "bb", "cc" and "dd" are
        // each revealed in turn the same way.
        findViewById<ImageView>(R.id.iv3_photo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mType = "bb"
                val perms: MutableList<String> = ArrayList<String>()

                perms.add(Manifest.permission.CAMERA)
                perms.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                getPermissions(111, perms)

            }
        })
        findViewById<ImageView>(R.id.iv4_photo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                mType = "cc"
                val perms: MutableList<String> = ArrayList<String>()

                perms.add(Manifest.permission.CAMERA)
                perms.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                getPermissions(111, perms)

            }
        })
        findViewById<ImageView>(R.id.iv5_photo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                mType = "dd"
                val perms: MutableList<String> = ArrayList<String>()

                perms.add(Manifest.permission.CAMERA)
                perms.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                getPermissions(111, perms)

            }
        })
        findViewById<RelativeLayout>(R.id.rl_comment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Null or empty text stops submission before any request is made.
                if (findViewById<EditText>(R.id.et_commit).text.isNullOrEmpty()) {
                    Toast.makeText(this@CommentActivity, "评论不能为空", Toast.LENGTH_SHORT).show()
                    return
                }

                // The join stops at the first empty id. For example, ids 5, 8, empty and 9 give
                // "5|8". If mPicId is empty, none of the later ids are added.
                if (!mPicId.isNullOrEmpty()) {
                    mPicIds = mPicId
                    if (!mPicId2.isNullOrEmpty()) {
                        mPicIds += "|" + mPicId2
                        if (!mPicId3.isNullOrEmpty()) {
                            mPicIds += "|" + mPicId3
                            if (!mPicId4.isNullOrEmpty()) {
                                mPicIds += "|" + mPicId4
                            }
                        }
                    }
                }


                // Both branches make the same call; only the picture argument differs: the joined
                // ids, or an empty string.
                if (!mPicIds.isNullOrEmpty()) {
                    UserMapper.commitGood(BaseApplication.getPhone(this@CommentActivity), "$mId", findViewById<EditText>(R.id.et_commit).text.toString(), "$mPicIds", object : OkGoStringCallBack<GoodBean>(this@CommentActivity, GoodBean::class.java, true) {
                        override fun onSuccess2Bean(bean: GoodBean) {
                            Toast.makeText(this@CommentActivity, "评论成功!", Toast.LENGTH_SHORT).show()
                            finish()
                        }
                    })
                } else {
                    UserMapper.commitGood(BaseApplication.getPhone(this@CommentActivity), "$mId", findViewById<EditText>(R.id.et_commit).text.toString(), "", object : OkGoStringCallBack<GoodBean>(this@CommentActivity, GoodBean::class.java, true) {
                        override fun onSuccess2Bean(bean: GoodBean) {
                            Toast.makeText(this@CommentActivity, "评论成功!", Toast.LENGTH_SHORT).show()
                            finish()
                        }
                    })
                }


            }
        })
    }


    /**
     * Handles request code 111, the same code every photo slot passes to getPermissions.
     */
    override fun doSomeThings(requestCode: Int) {
        super.doSomeThings(requestCode)
        when (requestCode) {
            111 -> {
                getPicture()
            }
        }
    }

    private fun getPicture() {
        // Picks a single photo with a camera option, no GIFs and no preview; the result comes back
        // to onActivityResult with code 233.
        PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setShowGif(false).setPreviewEnabled(false).start(this, 233)
    }

    /**
     * Lazy, so the cache file path is built on first use; each crop overwrites the same temp.png,
     * and the crop result handler reads it back from there.
     */
    val imageUri by lazy { Uri.fromFile(File(externalCacheDir, "temp.png")) }//The Uri to store the big bitmap

    /**
     * mPicIds is the "|"-joined string built at submit; mPicId to mPicId4 hold the server ids for
     * slots "aa" to "dd".
     */
    var mPicIds: String? = null
    var mPicId: String? = null
    var mPicId2: String? = null
    var mPicId3: String? = null
    var mPicId4: String? = null


    /**
     * Starts as "aa" so the first slot is the default target.
     */
    var mType: String = "aa"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The first selected path is cropped at a 1:1 ratio. With "return-data" false the crop
        // result is written to imageUri instead of returned in the Intent, and 999 marks its
        // result.
        if (resultCode == Activity.RESULT_OK && requestCode == 233) {
            if (data == null) return
            val selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS")
            val from = File(selectedPhotos[0])
            val intent = Intent("com.android.camera.action.CROP")
            // The crop intent gets a content Uri that ImageUtils builds from the picked file, not
            // a file Uri.
            intent.setDataAndType(ImageUtils.getImageContentUri(this@CommentActivity, from), "image/*")
            intent.putExtra("crop", "true")
            intent.putExtra("aspectX", 1)// 输出是X方向的比例
            intent.putExtra("aspectY", 1)
            intent.putExtra("scale", true)
            intent.putExtra("return-data", false)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            intent.putExtra("noFaceDetection", true)

            startActivityForResult(intent, 999)
        }

        // After cropping, the file at imageUri is compressed and uploaded.
        if (resultCode == Activity.RESULT_OK && requestCode == 999) {
            val to = File(imageUri.path)
            luBanYaSuo(to)
        }
    }

    private fun luBanYaSuo(to: File) {
        Luban.with(this)
            .load(to)                     //传人要压缩的图片
            .setCompressListener(object : OnCompressListener { //设置回调

                override fun onStart() { // 压缩开始前调用
                }

                // The compressed file's path is uploaded. On success, the server's id and URL are
                // routed by mType to the matching field and ImageView.
                override fun onSuccess(file: File?) {
                    // 压缩成功后调用，返回压缩后的图片文件
                    val absolutePath = file!!.path
                    UserMapper.commitPic(absolutePath,  object : OkGoStringCallBack<CommentBeans>(this@CommentActivity, CommentBeans::class.java,true ) {
                        override fun onSuccess2Bean(bean: CommentBeans) {

                            // Each slot stores its id, shows the uploaded image and reveals the
                            // next slot. "dd" reveals nothing, which caps the photos at four.
                            if (mType.equals("aa") ){
                                mPicId = "${bean.data.id}"

                                Glide.with(this@CommentActivity).load(bean.data.url).into(findViewById<ImageView>(R.id.iv2_photo))
                                findViewById<ImageView>(R.id.iv3_photo).visibility =View.VISIBLE
                            }else if (mType.equals("bb")){
                                mPicId2 = "${bean.data.id}"

                                Glide.with(this@CommentActivity).load(bean.data.url).into(findViewById<ImageView>(R.id.iv3_photo))
                                findViewById<ImageView>(R.id.iv4_photo).visibility =View.VISIBLE
                            }else if (mType.equals("cc")){
                                mPicId3 = "${bean.data.id}"

                                Glide.with(this@CommentActivity).load(bean.data.url).into(findViewById<ImageView>(R.id.iv4_photo))
                                findViewById<ImageView>(R.id.iv5_photo).visibility =View.VISIBLE
                            }else if (mType.equals("dd")){
                                mPicId4 = "${bean.data.id}"

                                Glide.with(this@CommentActivity).load(bean.data.url).into(findViewById<ImageView>(R.id.iv5_photo))

                            }
                        }

                    })




                }

                // Compression errors are logged and shown as a toast. No slot field changes, so
                // the user can tap the slot again.
                override fun onError(e: Throwable?) {
                    // 当压缩过程出现问题时调用
                    val trace = Log.getStackTraceString(e)
                    Log.e("asd", "" + trace)
                    Toast.makeText(this@CommentActivity, "图片处理出现错误，请重试", Toast.LENGTH_SHORT).show()
                }
            }).launch()    //启动压缩
    }
}
