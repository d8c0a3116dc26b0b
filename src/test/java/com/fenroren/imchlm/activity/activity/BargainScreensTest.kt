/*
 * Exercises the bargain list tab, its row holder, the good detail, tracking and review screens.
 * The longest flow taps a good's row, which starts the address chooser with the good's id.
 * Choosing the first address stores a bargainOrders record and opens the bargain screen. Back on
 * the list, that bargain becomes a header, and further starts are refused. Sharing targets the
 * WeChat package only after the test installs it in the shadow package manager. The review flow
 * feeds picker and crop results back through shadowOf(...).receiveResult, so the activity sees
 * them as if the other apps had answered.
 */
package com.fenroren.imchlm.activity.activity

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.BargainBean
import com.fenroren.imchlm.activity.holder.BargainHolder
import com.fenroren.imchlm.fragment.fragment.ZeroFragment
import com.jude.easyrecyclerview.EasyRecyclerView
import me.iwf.photopicker.PhotoPickerActivity
import org.greenrobot.eventbus.EventBus
import npay.npay.yinmengyuan.fragment.fragment.rebuildView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

class BargainScreensTest : BargainsTest() {

    @Test
    fun aRowReboundToAGoodWithNoDescriptionShowsNone() {
        val zero = ZeroFragment().also { host(it) }
        // A holder bound straight on the list's RecyclerView lets the same row be bound twice.
        val holder = BargainHolder(zero.view!!.findViewById<EasyRecyclerView>(R.id.rv_zero).recyclerView, "", "")
        holder.setData(BargainBean.DataBean().apply { description = "静音无线鼠标" })
        holder.setData(BargainBean.DataBean())
        // The second good has no description, so the name is empty instead of the text left from
        // the first bind.
        assertEquals("", holder.itemView.text(R.id.name_bargain))
    }

    @Test
    fun aBargainStartedFromTheShopShowsThereAndIsShared() {
        logIn("13800000001", "123456")
        val zero = ZeroFragment().also { host(it) }
        val list = zero.view!!.findViewById<EasyRecyclerView>(R.id.rv_zero).recyclerView
        // The first page holds 12 goods, and onLoadMore adds one more, making 13.
        assertEquals(12, zero.adapter.count)
        zero.onLoadMore()
        settle()
        assertEquals(13, zero.adapter.count)
        val pos = row(list, 0)
        assertEquals("新一代智能POS机，支持扫码、刷卡、闪付，大屏触控，电量持久，开机即用...", pos.text(R.id.name_bargain))
        // frr_go shows on a good that has no bargain yet.
        assertEquals(View.VISIBLE, pos.findViewById<View>(R.id.frr_go).visibility)
        pos.findViewById<View>(R.id.rl_bargains3).performClick()
        val choose = shadowOf(zero.activity).nextStartedActivity
        assertEquals("1", choose.getStringExtra("id"))

        // Opening the chooser with the captured intent gives it exactly the extras the row sent.
        val chooser = open(ChoseCityActivity::class.java, choose)
        // Row 0 of the address list is address 301, which the new order records.
        row(chooser.findViewById<EasyRecyclerView>(R.id.dizhi_recyclerView).recyclerView, 0).performClick()
        settle()
        assertTrue(chooser.isFinishing)
        val bargain = open(BargainActivity::class.java, shadowOf(chooser).nextStartedActivity)
        // A new bargain has cut 0.0 of the good's 199.0.
        assertEquals("已砍0.0元,还差199.0", bargain.text(R.id.cut_free_detail))
        assertEquals("23:59:59", bargain.text(R.id.RushBuyCountDownTimerView))
        val order = backend.collection("bargainOrders").last().asJsonObject
        assertEquals("301", order.get("addressId").asString)

        // The new bargain heads the list, its good's row leads to it, and no second one can be started.
        assertEquals(1, zero.adapter.headerCount)
        // The header shows the running bargain's remaining 199.0.
        assertEquals("199.0", row(list, 0).text(R.id.num_bargain_head))
        // The good under bargain, now row 1, shows frr_go2; another good's row is refused with a
        // toast, since only one bargain may run.
        assertEquals(View.VISIBLE, row(list, 1).findViewById<View>(R.id.frr_go2).visibility)
        row(list, 2).findViewById<View>(R.id.rl_bargains3).performClick()
        assertEquals("亲,只能发起一单砍价哦!", latestToast())
        row(list, 0).findViewById<View>(R.id.rl_bargains3_head).performClick()
        // The header leads to the bargain screen for the stored order's id.
        assertEquals(order.get("id").asString, shadowOf(zero.activity).nextStartedActivity.getStringExtra("id"))

        val info = PackageInfo()
        info.packageName = "com.tencent.mm"
        // Registers the WeChat package, so the dialog's share has its target installed.
        shadowOf(app.packageManager).installPackage(info)
        bargain.findViewById<View>(R.id.rl_kanjia).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's text is read through its window's decor view.
        assertEquals("已砍0.0元，邀请好友帮你砍价", dialog.window!!.decorView.text(R.id.help_bargain_cut))
        dialog.findViewById<View>(R.id.help_bargain_wechat).performClick()
        // The share intent is read from the application's shadow, not the activity's.
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("com.tencent.mm", share.`package`)
        assertEquals("免费拿~这些商品统统免费,砍到0元拿回家", share.getStringExtra(Intent.EXTRA_TITLE))
        // The shared text ends with the order's shareJumpUrl from the backend record.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(order.get("shareJumpUrl").asString))
    }

    @Test
    fun theBargainTabTakesANewsWithoutItsViewAndFillsItsRebuiltView() {
        logIn("13800000001", "123456")
        val zero = ZeroFragment()
        host(zero)
        // The lambda posts the refresh event during rebuildView. This is the moment the test name
        // calls the fragment being without its view, yet the rebuilt view still ends up with 12
        // goods and the same adapter.
        rebuildView(zero) { EventBus.getDefault().post("refresh") }
        assertEquals(12, zero.adapter.count)
        assertEquals(zero.adapter, zero.view!!.findViewById<EasyRecyclerView>(R.id.rv_zero).adapter)
    }

    @Test
    fun itemDetailShowsTheGoodAndItsComments() {
        val activity = launch(CommodityDetailActivity::class.java, "id" to "1")
        assertEquals("价值199.0元", activity.text(R.id.price_detail))
        // Good 1 shows the price and the count of people who got it free, both from the backend.
        assertEquals("38人已免费拿", activity.text(R.id.hasNum_detail))
        val comments = activity.findViewById<RecyclerView>(R.id.rv_details2)
        assertEquals(2, activity.adapter.count)
        assertEquals("收到了，机器很好用", row(comments, 0).text(R.id.content_comment))
        // The first comment has photos, so rl2 shows; the second has none, so lls is GONE.
        assertEquals(View.VISIBLE, row(comments, 0).findViewById<View>(R.id.rl2).visibility)
        assertEquals(View.GONE, row(comments, 1).findViewById<View>(R.id.lls).visibility)
    }

    @Test
    fun itemDetailWithoutAnIdLoadsNothing() {
        launch(CommodityDetailActivity::class.java)
        // Without an id extra the screen sends no request at all.
        assertEquals(emptyList<String>(), backend.requests())
    }

    @Test
    fun trackingShowsCarrierWaybillStateAndTheNewestTraceFirst() {
        val activity = launch(logisticsActivity::class.java, "id" to "502", "img" to "bargain/good3.png")
        assertEquals("承运来源: 顺丰速运", activity.text(R.id.cate_kd))
        assertEquals("运单编号: SF1234567890", activity.text(R.id.order_kd))
        assertEquals("运输中", activity.text(R.id.status_kd))
        val traces = activity.findViewById<RecyclerView>(R.id.odd_rv)
        // Three traces, with the newest at row 0 and the oldest time at row 2.
        assertEquals(3, traces.adapter!!.itemCount)
        assertEquals("【广州市】到达广州转运中心", row(traces, 0).text(R.id.stationText))
        assertEquals("2026-11-20 10:00:00", row(traces, 2).text(R.id.timeText))
    }

    @Test
    fun aReviewWithPhotosIsListedUnderItsGood() {
        logIn("13800000001", "123456")
        val activity = launch(CommentActivity::class.java,
            "id" to "503", "img" to "bargain/good4.png", "des" to "不锈钢保温杯500毫升", "price" to "59.0")
        assertEquals("不锈钢保温杯500毫升", activity.text(R.id.name_comment))

        activity.findViewById<View>(R.id.rl_comment).performClick()
        assertEquals("评论不能为空", latestToast())
        // An empty review is refused before any save request is sent.
        assertFalse(backend.requests().any { it.startsWith("POST /api/bargainGood/comment/save") })

        // Camera and storage permissions are granted on the application shadow before the photo
        // slots are tapped.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        addPhoto(activity, R.id.iv2_photo)
        // Each uploaded photo reveals the next slot: after iv2 comes iv3, then iv4.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv3_photo).visibility)
        addPhoto(activity, R.id.iv3_photo)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv4_photo).visibility)
        // Each added photo stores one record in bargainAnnexes.
        assertEquals(2, backend.collection("bargainAnnexes").size())

        activity.findViewById<EditText>(R.id.et_commit).setText("杯子很保温，感谢帮砍的朋友")
        activity.findViewById<View>(R.id.rl_comment).performClick()
        settle()
        assertEquals("评论成功!", latestToast())
        assertTrue(activity.isFinishing)

        val detail = launch(CommodityDetailActivity::class.java, "id" to "4")
        // The new review is row 0 under good 4, so the review of order 503 belongs to that good.
        val review = row(detail.findViewById(R.id.rv_details2), 0)
        assertEquals("杯子很保温，感谢帮砍的朋友", review.text(R.id.content_comment))
        assertEquals("张三", review.text(R.id.name_comment))
        assertEquals(View.VISIBLE, review.findViewById<View>(R.id.rl2).visibility)
        // With two photos, rl2 shows and rl3 stays INVISIBLE.
        assertEquals(View.INVISIBLE, review.findViewById<View>(R.id.rl3).visibility)
    }

    /** Taps the slot, picks a gallery picture, crops it (as the crop app would: into the output it is given), uploads it. */
    private fun addPhoto(activity: CommentActivity, slot: Int) {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "shot$slot.jpg")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // Inserts a gallery entry, so the crop step can be checked against its content URI.
        val inGallery = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        // The DATA column gives the file path the gallery assigned to the entry.
        val picture = app.contentResolver.query(inGallery, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!
            .use { it.moveToFirst(); File(it.getString(0)) }
        picture.parentFile!!.mkdirs()
        // Writes a real 64x48 JPEG there, so the picture is a decodable image file.
        FileOutputStream(picture).use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        activity.findViewById<View>(slot).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PhotoPickerActivity::class.java.name, pick.intent.component!!.className)
        // The picker answers with the file path under SELECTED_PHOTOS.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("SELECTED_PHOTOS", arrayListOf(picture.path)))

        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.android.camera.action.CROP", crop.intent.action)
        // The crop request carries the gallery URI for the picked path, not the raw file path.
        assertEquals(inGallery, crop.intent.data)
        val output = crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Copies the picture to the URI given as EXTRA_OUTPUT, standing in for the crop app's
        // output.
        picture.copyTo(File(output.path!!), overwrite = true)
        // The crop result has no data intent; the activity has to read the output it asked for.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null)
        // Lets the upload finish, so its slot change and annex record exist before the next check.
        settle()
    }
}
