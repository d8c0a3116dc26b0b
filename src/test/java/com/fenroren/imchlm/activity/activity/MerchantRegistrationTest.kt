/*
 * Walks the merchant registration form for each device bind type. The serial is chosen through
 * SnSearchActivity, and the form shows only the sections that type needs. Submit toasts the first
 * missing field, and a success appends a record to the backend's merchants collection. The
 * traditional POS path also fills the city, business type, bank and branch pickers and attaches
 * photos through the photo picker's result. A registered merchant is then found by search.
 */
package com.fenroren.imchlm.activity.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.fenroren.imchlm.R
import com.google.gson.JsonObject
import com.jude.easyrecyclerview.EasyRecyclerView
import me.iwf.photopicker.PhotoPicker
import npay.npay.yinmengyuan.fragment.fragment.AFragment
import npay.npay.yinmengyuan.fragment.fragment.answer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.net.URLDecoder
import javax.imageio.ImageIO

class MerchantRegistrationTest : MerchantsTest() {

    /** Opens the registration as the home tab does and picks the device [sn] in SnSearchActivity. */
    private fun registrationWith(sn: String): ShanghuKuozhanActivity {
        val activity = open(ShanghuKuozhanActivity::class.java, intent(ShanghuKuozhanActivity::class.java))
        activity.findViewById<View>(R.id.ll_sn).performClick()
        // The ll_sn tap starts the serial search, and its intent is opened so the search can be
        // driven directly.
        val snSearch = open(SnSearchActivity::class.java, shadowOf(activity).nextStartedActivity)
        search(snSearch.findViewById(R.id.et_sn_search), sn)
        val list = snSearch.findViewById<EasyRecyclerView>(R.id.rv_sn_search).recyclerView
        assertEquals(sn, row(list, 0).findViewById<TextView>(R.id.sn_search).text.toString())
        row(list, 0).performClick()
        // Choosing the row finishes the search and writes the serial into the form, which shows
        // the result came back.
        assertTrue(snSearch.isFinishing)
        assertEquals(sn, activity.findViewById<TextView>(R.id.Snhao).text.toString())
        return activity
    }

    private fun ShanghuKuozhanActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Returns whichever toast the tap produced: the first validation message or the success text.
     */
    private fun ShanghuKuozhanActivity.submit(): String? {
        findViewById<View>(R.id.jiju_tijiao).performClick()
        settle()
        return latestToast()
    }

    private fun lastMerchant(): JsonObject {
        val merchants = backend.collection("merchants")
        // The newest registration is the last element. If the collection were empty, the index
        // would be -1 and get would throw.
        return merchants[merchants.size() - 1].asJsonObject
    }

    @Test
    fun smartPosRegistrationIsRecordedFoundInTheMerchantSearchAndLowersTheHomeBadge() {
        logIn("13800000001", "123456")
        // With no serial chosen, submit fails before any other check.
        val blank = open(ShanghuKuozhanActivity::class.java)
        assertEquals("请输入机具系列号", blank.submit())

        val activity = registrationWith("SN1001")
        // A smart POS serial shows the phone section and hides the identity card section.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_phone).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_sfz).visibility)
        assertEquals("请输入商户姓名", activity.submit())
        activity.type(R.id.shanghu_xinming, "周记面馆")
        activity.type(R.id.lianxi_shoujihao, "13711112222")
        assertEquals("登记成功,请到商户列表查看", activity.submit())
        assertTrue(activity.isFinishing)
        val merchant = lastMerchant()
        assertEquals("SN1001", merchant["sn"].asString)
        assertEquals("13711112222", merchant["phone"].asString)

        val search = open(SearchActivity::class.java)
        search.findViewById<View>(R.id.rl_search_sh).performClick()
        settle()
        search(search.findViewById(R.id.search_name3), "周记面馆")
        val list = search.findViewById<EasyRecyclerView>(R.id.rv_search_sh).recyclerView
        assertEquals("13711112222", row(list, 0).findViewById<TextView>(R.id.phones).text.toString())
        // The home tab fragment is hosted, and its count text reads 4 after this registration.
        assertEquals("4", host(AFragment()).text(R.id.tvNums))
    }

    @Test
    fun aRegistrationAnsweredWithItsActivationTimeInMillisecondsSucceeds() {
        // The bind reply is replaced with one whose activation time is a millisecond number, and
        // the registration must still succeed.
        answer("POST /api/device/bind" to """{"sn": "SN1001", "activateTime": 1766000000000}""")
        val activity = registrationWith("SN1001")
        activity.type(R.id.shanghu_xinming, "周记面馆")
        activity.type(R.id.lianxi_shoujihao, "13711112222")
        assertEquals("登记成功,请到商户列表查看", activity.submit())
    }

    @Test
    fun smartPos2RegistrationNeedsTheMerchantNumber() {
        val activity = registrationWith("SN1002")
        // This bind type shows ll_klcs and refuses submit until the merchant number is filled. The
        // number is stored as merchantNo.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_klcs).visibility)
        activity.type(R.id.shanghu_xinming, "吴记")
        activity.type(R.id.lianxi_shoujihao, "13711113333")
        assertEquals("请输入您的商户号", activity.submit())
        activity.type(R.id.et_shh, "M8890001")
        assertEquals("登记成功,请到商户列表查看", activity.submit())
        assertEquals("M8890001", lastMerchant()["merchantNo"].asString)
    }

    @Test
    fun aDeviceOfAnUnknownBindTypeOpensNoForm() {
        val activity = registrationWith("SN3001")
        // An unknown bind type only toasts that opening is in progress and leaves the ll_tral
        // section hidden.
        assertEquals("正在开通中...", latestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_tral).visibility)
    }

    @Test
    fun traditionalPosRegistrationUploadsThePhotosAndSubmitsThem() {
        // Camera and storage are granted up front, so the photo buttons start the picker.
        grantCameraAndStorage()
        val activity = registrationWith("SN2001")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_sfz).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_phone).visibility)
        activity.type(R.id.shanghu_xinming, "郑华")
        activity.type(R.id.lianxi_shoujihao5, "13711114444")
        activity.type(R.id.shangname_xinming, "郑记水果")

        activity.findViewById<View>(R.id.llCity).performClick()
        // Position 1 in each of the two columns is chosen, and the text joins the province and the
        // city.
        pick(1, 1)
        assertEquals("广东省深圳市", activity.findViewById<TextView>(R.id.tv_city).text.toString())
        activity.findViewById<View>(R.id.llNature).performClick()
        pick(1, 0)
        assertEquals("零售便利店", activity.findViewById<TextView>(R.id.tv_Nature).text.toString())
        activity.type(R.id.shenfenzhenghao, "440300199001011234")
        activity.type(R.id.yhkh, "6222020000001111")

        activity.findViewById<View>(R.id.khuhang).performClick()
        // Tapping the branch field before a bank is chosen only toasts a prompt.
        assertEquals("请选择银行名称", latestToast())
        activity.findViewById<View>(R.id.yhmc).performClick()
        settle()
        chooseListItem(1)
        assertEquals("中国工商银行", activity.findViewById<TextView>(R.id.yhmc).text.toString())
        activity.findViewById<View>(R.id.city_kk).performClick()
        // Three columns are used here: province, city and district.
        pick(1, 1, 0)
        assertEquals("广东省深圳市南山区", activity.findViewById<TextView>(R.id.city_kk).text.toString())
        activity.findViewById<View>(R.id.khuhang).performClick()
        settle()
        // The branch request carries the chosen province, city, district and bank as query
        // parameters. It is URL-decoded so the Chinese text can be compared.
        assertTrue(URLDecoder.decode(backend.requests().last(), "UTF-8").endsWith("province=广东省&city=深圳市&county=南山区&bankName=中国工商银行"))
        chooseListItem(0)
        assertEquals("朝阳支行", activity.findViewById<TextView>(R.id.khuhang).text.toString())

        // Without photos, submit stops first at the identity card front.
        assertEquals("请选择身份证正面照片", activity.submit())
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "card.png")
        // One 64 by 40 PNG in the cache directory is used for every photo slot.
        ImageIO.write(BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "png", photo)
        // The ids add1 to add4 and add8 are resolved by name. Each tap starts the picker with
        // request code 233, and the result returns the file path as the selected photo.
        for (n in listOf(1, 2, 3, 4, 8)) {
            val add = activity.resources.getIdentifier("add$n", "id", activity.packageName)
            activity.findViewById<View>(add).performClick()
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(233, picker.requestCode)
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, arrayListOf(photo.path)))
            settle()
        }
        assertNotNull(activity.findViewById<SimpleDraweeView>(R.id.my_touxiang1).drawable)
        // Once slot eight is filled, its add row is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.add8Lin).visibility)

        assertEquals("登记成功,请到商户列表查看", activity.submit())
        val merchant = lastMerchant()
        // The stored name joins city, business type and shop name with hyphens, and the branch is
        // stored as bankNo. Photos are stored as upload/ paths, and the front card path was later
        // fetched from the file endpoint.
        assertEquals("广东省深圳市-零售便利店-郑记水果", merchant["name"].asString)
        assertEquals("郑华", merchant["merchantName"].asString)
        assertEquals("朝阳支行", merchant["bankNo"].asString)
        assertTrue(merchant["handIdCard"].asString.startsWith("upload/"))
        assertTrue(backend.requests().any { URLDecoder.decode(it, "UTF-8") == "GET /api/file?path=" + merchant["idCardFront"].asString })
    }
}
