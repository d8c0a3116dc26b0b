/*
 * Walks the settlement screens: the account list with its card and ZfbActivity entries, the card
 * change form with OCR and a code countdown, withdrawing and adding an account as allowed by
 * real-name status, and the real-name and manual review forms. Local helpers tap and type by view
 * id and check the next start from a given activity's own shadow. realNameIs reseeds the backend
 * with only the realName status and cause changed, so each status starts from fresh data. Screens
 * report back through result codes that the tests deliver by hand with receiveResult.
 */
package com.fenroren.imchlm.activity.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.ui.camera.CameraActivity
import com.fenroren.imchlm.AppTest
import com.fenroren.imchlm.R
import me.iwf.photopicker.PhotoPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/** Settlement accounts, the bank card and Alipay forms, and the real-name status with its screens. */
class SettlementScreensTest : AppTest() {

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Pops the next start from this activity's shadow only, so starts from other activities are
     * not seen. If nothing was started, reading the component throws a NullPointerException.
     */
    private fun <T : Activity> Activity.started(type: Class<T>): Intent {
        val next = shadowOf(this).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        return next
    }

    private fun intent(type: Class<*>) = Intent(RuntimeEnvironment.getApplication(), type)

    /** Restarts the backend with the user's real-name status as the server would have it. */
    private fun realNameIs(status: String, cause: String = "") = reseed { seed ->
        val record = seed.getAsJsonObject("collections").getAsJsonObject("wallet").getAsJsonArray("realName")[0].asJsonObject
        // Only the first realName record in the wallet collection is edited. cause defaults to
        // empty for statuses that carry no reason.
        record.addProperty("status", status)
        record.addProperty("cause", cause)
    }

    @Test
    fun settlementAccountsOpenTheirFormsOrAreChosenForWithdrawing() {
        // Opened without extras, the list shows the card's number and holder, and the add button
        // stays visible until a ZfbActivity account has been saved.
        val edit = open(JiesuanActivity::class.java)
        assertEquals("6222021234567890123", edit.text(R.id.card_num))
        assertEquals("张三", edit.text(R.id.bank))
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.jiesuan_add2).visibility)
        // Tapping the card opens the change form with the current number under cardnum.
        edit.tap(R.id.card)
        assertEquals("6222021234567890123", edit.started(ChangeJiesuanActivity::class.java).getStringExtra("cardnum"))
        edit.tap(R.id.jiesuan_add2)
        settle()
        // Adding an account starts ZfbActivity for a result, so the start is read from
        // nextStartedActivityForResult instead of nextStartedActivity.
        val add = shadowOf(edit).nextStartedActivityForResult
        assertEquals(ZfbActivity::class.java.name, add.intent.component!!.className)

        val zfb = open(ZfbActivity::class.java, add.intent)
        zfb.type(R.id.zfb_name, "张三")
        zfb.type(R.id.zfb_account, "zhangsan@example.com")
        // Saving with no code entered only shows the code prompt. A code is sent, entered and then
        // accepted on the second save.
        zfb.tap(R.id.zfb_save)
        assertEquals("请输入验证码", latestToast())
        zfb.tap(R.id.zfb_send)
        settle()
        assertEquals("验证码已发送", latestToast())
        zfb.type(R.id.zfb_code, "6666")
        zfb.tap(R.id.zfb_save)
        settle()
        // Result code 3 marks a saved account. Once it is delivered to the list, the new account
        // shows under card_num2 and the add button is hidden.
        assertEquals(3, shadowOf(zfb).resultCode)
        shadowOf(edit).receiveResult(add.intent, 3, Intent())
        settle()
        assertEquals("zhangsan@example.com", edit.text(R.id.card_num2))
        assertEquals(View.GONE, edit.findViewById<View>(R.id.jiesuan_add2).visibility)

        // With the 11 extra set, the list acts as a picker: tapping the card2 entry sets result 3
        // and finishes the screen.
        val pick = open(JiesuanActivity::class.java, intent(JiesuanActivity::class.java).putExtra("11", "22"))
        pick.tap(R.id.card2)
        assertEquals(3, shadowOf(pick).resultCode)
        assertTrue(pick.isFinishing)
    }

    @Test
    fun changingTheCardChecksItsFieldsReadsAPhotoAndSavesIt() {
        val activity = open(ChangeJiesuanActivity::class.java,
            intent(ChangeJiesuanActivity::class.java).putExtra("cardnum", "6222021234567890123"))
        // The form sets result code 2 as soon as it opens, before anything is saved.
        assertEquals(2, shadowOf(activity).resultCode)
        assertEquals("6222021234567890123", activity.text(R.id.card))
        // With the number cleared, submitting stops at the card-number prompt.
        activity.type(R.id.card, "")
        activity.tap(R.id.change_tijiao)
        assertEquals("请输入卡号", latestToast())

        // Camera and storage permissions are granted first, so the camera tap starts
        // CameraActivity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.tap(R.id.card_camera)
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, camera.intent.component!!.className)
        // The first OK result arrives with no OCR number primed and gives the retry toast. After
        // setNextBankCardNumber, the same result fills the field with the spaces removed: 6217
        // 0000 1111 2222 becomes 6217000011112222.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        settle()
        assertEquals("请稍后重试!", latestToast())
        OCR.setNextBankCardNumber("6217 0000 1111 2222")
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        settle()
        assertEquals("6217000011112222", activity.text(R.id.card))

        activity.tap(R.id.change_tijiao)
        assertEquals("请输入验证码", latestToast())
        val start = System.nanoTime()
        activity.tap(R.id.fasong)
        activity.tap(R.id.fasong) // again before the first reply: still one countdown, a second a tick
        settle()
        assertEquals("验证码已发送", latestToast())
        assertFalse(activity.findViewById<View>(R.id.fasong).isEnabled)
        Thread.sleep(2500)
        shadowOf(Looper.getMainLooper()).idle()
        // The label counts down in seconds, so 61 minus the seconds shown gives the ticks so far,
        // the first one included. For example, a label of 58秒 after about 2.5 s means 3 ticks,
        // within the bound of 2 + 2 = 4 whole elapsed seconds plus slack. Two overlapping
        // countdowns would show about twice as many ticks.
        val ticks = 61 - activity.text(R.id.fasong).removeSuffix("秒").toInt()
        // + 2: the first tick at once, and the one the first reply may show before the second
        assertTrue("$ticks ticks", ticks <= (System.nanoTime() - start) / 1_000_000_000 + 2)
        activity.type(R.id.jiesuan_yanzhengma, "1234")
        activity.tap(R.id.change_tijiao)
        settle()
        assertEquals("修改成功", latestToast())
        assertTrue(activity.isFinishing)

        // The change replaced the card instead of adding one: a single bankcard remains with the
        // OCR number, and a new list screen shows that number.
        val cards = backend.collection("bankcards")
        assertEquals(1, cards.size())
        assertEquals("6217000011112222", cards[0].asJsonObject["number"].asString)
        assertEquals("6217000011112222", open(JiesuanActivity::class.java).text(R.id.card_num))
    }

    @Test
    fun withdrawingFollowsTheRealNameStatus() {
        // Each attempt opens a new withdraw screen, enters 100, accepts the agreement and submits.
        // The realName status the backend holds then decides which dialog or screen comes next.
        fun withdraw(): TiXianActivity {
            val activity = open(TiXianActivity::class.java)
            activity.type(R.id.et_num, "100")
            activity.tap(R.id.llAgreement_tx)
            activity.tap(R.id.do_tixian)
            settle()
            return activity
        }
        // An unverified user gets a dialog whose positive button leads to ZhiMaActivity.
        realNameIs("未实名")
        val unverified = withdraw()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("实名认证前无法获取全部功能", shadowOf(dialog).message.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        unverified.started(ZhiMaActivity::class.java)

        // Under review and failed review both lead to AuditActivity, told apart by the type extra;
        // a failed review also carries its cause as reason. Manual review leads to
        // ManualAuditActivity.
        realNameIs("审核中")
        assertEquals("audit", withdraw().started(AuditActivity::class.java).getStringExtra("type"))
        realNameIs("审核失败", "照片不清晰")
        val failed = withdraw().started(AuditActivity::class.java)
        assertEquals("fail", failed.getStringExtra("type"))
        assertEquals("照片不清晰", failed.getStringExtra("reason"))
        realNameIs("人工审核")
        withdraw().started(ManualAuditActivity::class.java)
    }

    @Test
    fun addingAnAccountFollowsTheRealNameStatus() {
        // Adding an account checks the same status, and a failed review passes its cause along as
        // reason.
        realNameIs("审核失败", "证件过期")
        val activity = open(JiesuanActivity::class.java)
        activity.tap(R.id.jiesuan_add2)
        settle()
        val failed = activity.started(AuditActivity::class.java)
        assertEquals("证件过期", failed.getStringExtra("reason"))

        // The audit screen shows the failure and its reason, and submits leads to manual review
        // and closes the screen. Opened with type pass, it shows the verified status and hides
        // submits.
        val audit = open(AuditActivity::class.java, failed)
        assertEquals("实名认证审核失败", audit.text(R.id.status))
        assertEquals("证件过期", audit.text(R.id.reason_fail))
        audit.tap(R.id.submits)
        audit.started(ManualAuditActivity::class.java)
        assertTrue(audit.isFinishing)
        val passed = open(AuditActivity::class.java, intent(AuditActivity::class.java).putExtra("type", "pass"))
        assertEquals("已完成实名认证", passed.text(R.id.status))
        assertEquals(View.GONE, passed.findViewById<View>(R.id.submits).visibility)
    }

    @Test
    fun verifyingTheRealNameNeedsNameAndNumberAndMarksTheUserVerified() {
        realNameIs("未实名")
        // Submitting needs both name and ID number, so the name alone only gives the prompt. With
        // both filled, the screen finishes and the number is stored on the realName record.
        val activity = open(ZhiMaActivity::class.java)
        activity.type(R.id.zm_name, "张三")
        activity.tap(R.id.zm_submit)
        assertEquals("请输入姓名和身份证号", latestToast())
        activity.type(R.id.zm_idcard, "110101199001011234")
        activity.tap(R.id.zm_submit)
        settle()
        assertEquals("已实名", latestToast())
        assertTrue(activity.isFinishing)
        assertEquals("110101199001011234", backend.collection("realName")[0].asJsonObject["certNo"].asString)
    }

    @Test
    fun manualReviewUploadsThreePhotosBeforeSubmitting() {
        val activity = open(ManualAuditActivity::class.java)
        // Submitting before any photo is chosen stops at the prompt asking for all three photos.
        activity.tap(R.id.audit_submit)
        assertEquals("请上传身份证正反面及手持身份证照片", latestToast())

        // One small temp file fills all three slots. Each tap opens the picker for a result, and
        // the file's path comes back as PhotoPicker's selected-photos list.
        val photo = File.createTempFile("idcard", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        listOf(R.id.audit_front, R.id.audit_back, R.id.audit_hand).forEach { id ->
            activity.tap(id)
            val pick = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, arrayListOf(photo.path)))
            settle()
        }
        // Each chosen photo is uploaded when picked, so every slot now holds an upload/ path.
        // Submitting stores the paths and sets the record to under review; the third slot becomes
        // handIdCardImg.
        assertTrue(activity.images.all { it!!.startsWith("upload/") })
        activity.tap(R.id.audit_submit)
        settle()
        assertEquals("提交成功，请等待审核", latestToast())
        val record = backend.collection("realName")[0].asJsonObject
        assertEquals("审核中", record["status"].asString)
        assertEquals(activity.images[2], record["handIdCardImg"].asString)
    }
}
