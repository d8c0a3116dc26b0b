/*
 * Gathers three photos (front, back and hand-held), each through PhotoPicker with its index 0, 1
 * or 2 as the request code. onActivityResult uploads the picked file at once. On success it stores
 * the returned path in images at that index and shows the local bitmap in the matching view.
 * Submit stays blocked until all three slots hold a path, then sends the paths in order to
 * UserMapper.submit.
 */
package com.fenroren.imchlm.activity.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.Toast

import com.fenroren.imchlm.R
import com.fenroren.imchlm.base.BaseBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_manual_audit.*
import me.iwf.photopicker.PhotoPicker

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * 人工审核: photos of the ID card's two sides and of the user holding it, each uploaded when picked, are submitted
 * for review.
 */
class ManualAuditActivity : BaseActivity() {
    /** The uploaded paths of the front, back and hand-held photos (request codes 0, 1, 2). */
    val images = arrayOfNulls<String>(3)

    override fun setLayoutId(): Int = R.layout.activity_manual_audit

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("人工审核")
        // The index doubles as the request code, so the order of this list must match the images
        // slots and the view list in onActivityResult.
        listOf(audit_front, audit_back, audit_hand).forEachIndexed { i, view ->
            view.setOnClickListener { PhotoPicker.builder().setPhotoCount(1).setShowGif(false).start(this, i) }
        }
        audit_submit.setOnClickListener {
            // A slot stays null until its upload succeeds, so a photo that was picked but failed
            // to upload still blocks submission.
            if (images.any { it == null }) {
                Toast.makeText(this, "请上传身份证正反面及手持身份证照片", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The !! operators are covered by the null check just above.
            UserMapper.submit(images[0]!!, images[1]!!, images[2]!!, object : OkGoStringCallBack<BaseBean>(this, BaseBean::class.java, true) {
                override fun onSuccess2Bean(bean: BaseBean) {
                    Toast.makeText(this@ManualAuditActivity, "提交成功，请等待审核", Toast.LENGTH_SHORT).show()
                    finish()
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first selected photo is used; the picker is set to allow one.
        val path = data?.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS)?.firstOrNull()
        // Returns early on a cancel, an unknown request code or an empty result. requestCode also
        // indexes images and the view list, so the 0..2 check keeps both lookups in range.
        if (resultCode != Activity.RESULT_OK || requestCode !in 0..2 || path == null) return
        UserMapper.upLoadImg(path, object : OkGoStringCallBack<BaseBean>(this, BaseBean::class.java, true) {
            override fun onSuccess2Bean(bean: BaseBean) {
                // Picking again for the same slot overwrites its earlier path and picture.
                images[requestCode] = bean.data
                listOf<ImageView>(audit_front, audit_back, audit_hand)[requestCode].setImageBitmap(BitmapFactory.decodeFile(path))
            }
        })
    }
}
