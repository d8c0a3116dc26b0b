/*
 * Tests the screens that wrap a WebView, and defines the intent, permission, package and share
 * helpers that the other test files import. Each page screen is opened through AppTest.open and
 * its WebView is read through ShadowWebView. The object registered as the CustomJS JavaScript
 * interface is cast back to the activity, so its bridge methods can be called directly. The bridge
 * answers getMsg1 by loading a JavaScript: URL and saves or shares images through fixed files in
 * the pictures directory. Once a page of another host is loaded, it ignores getMsg1, and on the
 * credit-card page it also ignores share.
 */
package com.fenroren.imchlm.web

import android.Manifest
import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.fenroren.imchlm.AppTest
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.AboutActivity
import com.fenroren.imchlm.activity.activity.ActivityDetailActivity
import com.fenroren.imchlm.activity.activity.CreditCardActivity
import com.fenroren.imchlm.activity.activity.HezuoActivity
import com.fenroren.imchlm.activity.activity.JiangTangActivity
import com.fenroren.imchlm.activity.activity.ToutiaoDetailActivity
import com.fenroren.imchlm.activity.activity.TxAgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowWebView
import java.io.File

/** A page and an image that the backend stand-in serves, under the server address the app's data names. */
const val PAGE = "http://203.0.113.10:21215/page/activity.html"
const val IMAGE = "http://203.0.113.10:21215/api/index/getQr?imageName=activity"

/**
 * Builds an explicit intent for the given activity class on the Robolectric application; tests
 * then add extras to it.
 */
fun <T : Activity> starting(type: Class<T>) = Intent(RuntimeEnvironment.getApplication(), type)

/**
 * Grants both storage permissions on the shadow application; tests call it before the screen is
 * opened so that image saving can proceed.
 */
fun grantStorage() = shadowOf(RuntimeEnvironment.getApplication())
    .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

/**
 * Registers a PackageInfo for com.tencent.mm with the shadow PackageManager, so the app finds that
 * package. The apply blocks set the package name on both the PackageInfo and its ApplicationInfo.
 */
fun installWechat() {
    val info = PackageInfo().apply {
        packageName = "com.tencent.mm"
        applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
    }
    shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
}

/** Picks 微信 on the share panel last shown; the WeChat stand-in hands the share to the WeChat app's intent. */
fun shareToWechat(): Intent {
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
    // nextStartedActivity removes the intent it returns, so each shareToWechat call consumes one
    // started activity.
    return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}

/**
 * Returns a file of the given name in the application's external pictures directory, where the
 * bridge writes its npayShare files.
 */
fun picture(name: String) =
    File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name)

class WebPagesTest : AppTest() {

    // Returns the shadow of the WebView with the given id, giving access to lastLoadedUrl and the
    // registered JavaScript interfaces.
    private fun web(activity: Activity, id: Int): ShadowWebView = shadowOf(activity.findViewById<WebView>(id))

    @Test
    fun aboutOpensTheServiceAgreementAndThePrivacyPolicy() {
        val about = open(AboutActivity::class.java)
        assertEquals("关于我们", about.findViewById<TextView>(R.id.title_text).text.toString())
        about.findViewById<View>(R.id.hezuo).performClick()
        val service = shadowOf(about).nextStartedActivity
        assertEquals(HezuoActivity::class.java.name, service.component!!.className)
        about.findViewById<View>(R.id.privace).performClick()
        // Each nextStartedActivity call takes the next intent in order, so service and privacy are
        // the intents from the two clicks.
        val privacy = shadowOf(about).nextStartedActivity

        val page = open(HezuoActivity::class.java, service)
        // The same HezuoActivity loads a different page depending on which About row started it,
        // so the intent from each click is opened separately.
        assertEquals("https://203.0.113.10/serviceagree.html?tdsourcetag=s_pcqq_aiomsg", web(page, R.id.hz_webView).lastLoadedUrl)
        assertFalse(page.supportActionBar!!.isShowing)
        val policy = open(HezuoActivity::class.java, privacy)
        assertEquals("http://www.app-host.example/privacyagree.html", web(policy, R.id.hz_webView).lastLoadedUrl)
        (web(policy, R.id.hz_webView).getJavascriptInterface("CustomJS") as HezuoActivity).closeWeb()
        // closeWeb, called through the CustomJS bridge, finishes the activity.
        assertTrue(policy.isFinishing)
    }

    @Test
    fun withdrawalAgreementLoadsAndClosesFromThePage() {
        val page = open(TxAgreementActivity::class.java)
        val webView = web(page, R.id.tx_agreement_webView)
        assertEquals("http://agreement.example/singlePage/protocl.html", webView.lastLoadedUrl)
        (webView.getJavascriptInterface("CustomJS") as TxAgreementActivity).closeWeb()
        assertTrue(page.isFinishing)
    }

    private fun openActivityPage() = open(ActivityDetailActivity::class.java, starting(ActivityDetailActivity::class.java)
        .putExtra("title", "双十一活动").putExtra("time", 1731283200000L).putExtra("url", PAGE)
        .putExtra("title2", "办理即送流量卡").putExtra("small", "hd/1111.png"))

    @Test
    fun activityPageSharesAndAnswersItsBridge() {
        installWechat()
        val page = openActivityPage()
        assertEquals("活动详情", page.findViewById<TextView>(R.id.title_text).text.toString())
        // The screen sets result code 3 while opening, before any user action.
        assertEquals(3, shadowOf(page).resultCode)
        val webView = web(page, R.id.webview)
        assertEquals(PAGE, webView.lastLoadedUrl)

        page.findViewById<ImageView>(R.id.right_icon).performClick()
        val shared = shareToWechat()
        assertEquals("双十一活动", shared.getStringExtra(Intent.EXTRA_TITLE))
        // The share text is the title2 extra and the url extra joined by a newline, and the title
        // extra becomes EXTRA_TITLE.
        assertEquals("办理即送流量卡\n$PAGE", shared.getStringExtra(Intent.EXTRA_TEXT))

        val js = webView.getJavascriptInterface("CustomJS") as ActivityDetailActivity
        js.getMsg1()
        // getMsg1 answers by loading a JavaScript: URL that calls getUser with a quoted number, so
        // the reply shows up as lastLoadedUrl.
        assertEquals("JavaScript:getUser('13800000001')", webView.lastLoadedUrl)
        // A page of another host gets nothing from the bridge.
        page.findViewById<WebView>(R.id.webview).loadUrl("http://other.example/")
        js.getMsg1()
        // lastLoadedUrl is still the other host's page, which shows that getMsg1 loaded nothing.
        assertEquals("http://other.example/", webView.lastLoadedUrl)
        js.closeWeb()
        assertTrue(page.isFinishing)
    }

    @Test
    fun activityPageSavesAndSharesItsImages() {
        grantStorage()
        installWechat()
        val page = openActivityPage()
        val js = web(page, R.id.webview).getJavascriptInterface("CustomJS") as ActivityDetailActivity
        js.DownloadImg(IMAGE)
        settle()
        // DownloadImg writes npayShare13.jpg, and a decoded width of 96 shows that a real image
        // was written.
        assertEquals(96, BitmapFactory.decodeFile(picture("npayShare13.jpg").path).width)
        assertEquals("图片已保存", latestToast())

        js.ShareImg(IMAGE)
        settle()
        val shared = shareToWechat()
        // ShareImg uses a different file, npayShare12.jpg, so on this page a shared image does not
        // overwrite a saved one.
        assertEquals(Uri.fromFile(picture("npayShare12.jpg")), shared.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun anImageThatCannotBeFetchedIsNotSaved() {
        grantStorage()
        val page = openActivityPage()
        // Stopping the backend makes the image fetch fail; this must end in the failure toast and
        // leave no file.
        backend.stop()
        (web(page, R.id.webview).getJavascriptInterface("CustomJS") as ActivityDetailActivity).DownloadImg(IMAGE)
        settle()
        assertEquals("图片保存失败", latestToast())
        assertFalse(picture("npayShare13.jpg").exists())
    }

    @Test
    fun headlinePageSharesTheAppIconAndSavesImages() {
        grantStorage()
        installWechat()
        val page = open(ToutiaoDetailActivity::class.java, starting(ToutiaoDetailActivity::class.java)
            .putExtra("url", PAGE).putExtra("title", "费率调整通知").putExtra("mTit", "头条详情"))
        assertEquals("头条详情", page.findViewById<TextView>(R.id.title_text).text.toString())
        val webView = web(page, R.id.webview2)
        assertEquals(PAGE, webView.lastLoadedUrl)

        page.findViewById<ImageView>(R.id.right_icon).performClick()
        val shared = shareToWechat()
        assertEquals("费率调整通知", shared.getStringExtra(Intent.EXTRA_TITLE))
        // Unlike the activity page, the share text here starts with a fixed greeting instead of an
        // extra, followed by the url on a new line.
        assertEquals("欢迎使用米创联盟\n$PAGE", shared.getStringExtra(Intent.EXTRA_TEXT))
        // The stream is a file Uri; the file at its path exists and has content.
        assertTrue(File((shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))!!.path!!).length() > 0)

        val js = webView.getJavascriptInterface("CustomJS") as ToutiaoDetailActivity
        js.DownloadImg(IMAGE)
        settle()
        assertTrue(picture("npayShare13.jpg").length() > 0)
        js.getMsg1()
        assertEquals("JavaScript:getUser('13800000001')", webView.lastLoadedUrl)
        page.findViewById<WebView>(R.id.webview2).loadUrl("http://other.example/")
        js.getMsg1()
        assertEquals("http://other.example/", webView.lastLoadedUrl)

        webView.setCanGoBack(true)
        page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // With the WebView able to go back, the back key steps back in the page once and leaves
        // the screen open.
        assertEquals(1, webView.goBackInvocations)
        assertFalse(page.isFinishing)
        js.closeWeb()
        assertTrue(page.isFinishing)
    }

    @Test
    fun creditCardPageLoadsAfterWhoamiAndServesOnlyItsOwnHost() {
        grantStorage()
        installWechat()
        val page = open(CreditCardActivity::class.java)
        val webView = web(page, R.id.credit_webView)
        // The page is loaded only after the whoami request succeeds; in the failing test below,
        // lastLoadedUrl stays null.
        assertEquals("https://app.example/singlePage/credit_card/#/", webView.lastLoadedUrl)
        val js = webView.getJavascriptInterface("CustomJS") as CreditCardActivity

        // share takes one comma-separated string with four fields: title, text, image address and
        // link, in that order.
        js.share("办卡有礼,最高返现200元,http://app.example/card.png,http://app.example/singlePage/credit_card/")
        val shared = shareToWechat()
        assertEquals("办卡有礼", shared.getStringExtra(Intent.EXTRA_TITLE))
        // Of the four fields, the title goes to EXTRA_TITLE and the text and link are joined by a
        // newline; the image address appears in neither extra.
        assertEquals("最高返现200元\nhttp://app.example/singlePage/credit_card/", shared.getStringExtra(Intent.EXTRA_TEXT))
        js.ShareImg(IMAGE)
        settle()
        // This page's ShareImg writes npayShare.jpg, a file distinct from the other pages' files.
        assertEquals(Uri.fromFile(picture("npayShare.jpg")), shareToWechat().getParcelableExtra(Intent.EXTRA_STREAM))
        js.getMsg1()
        // Here getUser receives two numbers joined by a comma inside one quoted argument.
        assertEquals("JavaScript:getUser('13800000001,13900000000')", webView.lastLoadedUrl)

        // A page of another host gets nothing from the bridge.
        page.findViewById<WebView>(R.id.credit_webView).loadUrl("http://other.example/")
        val panel = ShadowAlertDialog.getLatestAlertDialog()
        js.share("a,b,c,d")
        js.getMsg1()
        // The latest dialog is still the earlier panel, so share from another host opened no new
        // panel.
        assertEquals(panel, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("http://other.example/", webView.lastLoadedUrl)
    }

    @Test
    fun creditCardPageStaysBlankWhenWhoamiFails() {
        backend.fail("POST /api/user/whoami", "请先登录")
        val page = open(CreditCardActivity::class.java)
        assertEquals("请先登录", latestToast())
        // No URL was ever loaded, because the page load waits for whoami.
        assertNull(web(page, R.id.credit_webView).lastLoadedUrl)
    }

    @Test
    fun lecturePageCutsLongTitlesAndSharesWithoutSnapchat() {
        installWechat()
        val page = open(JiangTangActivity::class.java, starting(JiangTangActivity::class.java)
            .putExtra("title", "新手入门讲堂第一课：刷卡须知").putExtra("subtitle", "三分钟学会刷卡")
            .putExtra("smallImg", "lecture/1.png").putExtra("url", PAGE))
        // A 14-character title is cut to its first 8 characters plus ...; the 4-character title in
        // the next test is shown whole.
        assertEquals("新手入门讲堂第一...", page.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals(PAGE, web(page, R.id.webview5).lastLoadedUrl)

        page.findViewById<ImageView>(R.id.right_icon).performClick()
        var owner = ShadowAlertDialog.getLatestAlertDialog().context
        // Unwraps ContextWrapper layers until an Activity is reached, which shows the panel was
        // built on this screen and not on the application.
        while (owner is ContextWrapper && owner !is Activity) owner = owner.baseContext
        assertSame(page, owner)
        // This panel omits the Snapchat item that ShareKt.showShare lists.
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items.contains("Snapchat"))
        val shared = shareToWechat()
        assertEquals("新手入门讲堂第一课：刷卡须知", shared.getStringExtra(Intent.EXTRA_TITLE))
        assertEquals("三分钟学会刷卡\n$PAGE", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun lecturePageWithoutExtrasSharesTheDefaults() {
        installWechat()
        val page = open(JiangTangActivity::class.java, starting(JiangTangActivity::class.java).putExtra("title", "刷卡须知"))
        assertEquals("刷卡须知", page.findViewById<TextView>(R.id.title_text).text.toString())
        page.findViewById<ImageView>(R.id.right_icon).performClick()
        // Without subtitle or url extras, the share text is just the default greeting, with no
        // newline or link.
        assertEquals("欢迎使用示例应用", shareToWechat().getStringExtra(Intent.EXTRA_TEXT))
        // Back on the screen, its page runs again.
        val screen = Robolectric.buildActivity(JiangTangActivity::class.java, starting(JiangTangActivity::class.java)).setup()
        // A fresh instance is driven through pause and resume to check that resuming the screen
        // calls onResume on its WebView.
        screen.pause().resume()
        assertTrue(web(screen.get(), R.id.webview5).wasOnResumeCalled())
    }
}
