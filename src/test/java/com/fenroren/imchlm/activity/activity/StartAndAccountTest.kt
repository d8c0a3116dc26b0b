/*
 * Drives the start, login, registration, password-change, settings and main-screen flows through
 * Robolectric. It checks which screens get started, the toasts shown, the stored session cookie
 * and whether a USERENTITY entry exists in the share_data preferences. Taps are sent with
 * performClick, and a settle call follows each one that waits on a reply, so callbacks run before
 * anything is asserted. Session state carries from step to step inside a test: a successful login
 * sets the cookie and the saved user that later screens read, and logout or a password change
 * clears both. Started screens are read off the shadow's queue, so each read consumes one start in
 * order.
 */
package com.fenroren.imchlm.activity.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fenroren.imchlm.AppTest
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.UserSaveBean
import com.fenroren.imchlm.base.BaseApplication
import com.fenroren.imchlm.dialog.PriviacyDialog
import com.fenroren.imchlm.fragment.fragment.ShoppingFragment
import com.fenroren.imchlm.fragment.fragment.TongXunLuFragment
import com.fenroren.imchlm.fragment.fragment.TreasureFragment
import npay.npay.yinmengyuan.fragment.fragment.AFragment
import npay.npay.yinmengyuan.fragment.fragment.DFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class StartAndAccountTest : AppTest() {

    /**
     * A getter re-reads the application on every use, so each test sees the application of its own
     * run rather than one captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * These are the preferences where the saved user lives; tests treat the presence of its
     * USERENTITY key as proof that a login was remembered.
     */
    private val prefs get() = app.getSharedPreferences("share_data", Context.MODE_PRIVATE)

    private fun launcher(): SplashActivity {
        // Opens SplashActivity with the same intent a launcher would send; the !! throws if the
        // package declares no launch activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return open(SplashActivity::class.java, intent)
    }

    /** The tab on top in the main screen's fl_main. */
    private fun tab(main: MyActivity) = main.supportFragmentManager.fragments.last { it.isVisible && it.id == R.id.fl_main }.javaClass

    /**
     * Pops the next entry off the activity's started-intent queue, so two calls return successive
     * starts; it gives null when nothing was started.
     */
    private fun started(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

    /** Types into the login screen and taps login; a second tap within a second is refused as a double tap. */
    private fun logInWith(login: LoginActivity, phone: String, password: String) {
        login.findViewById<EditText>(R.id.shoujihao).setText(phone)
        login.findViewById<EditText>(R.id.mima).setText(password)
        // Sleeps 1.1 s, just past the one-second window, so repeated calls within one test each
        // count as a fresh tap and reach validation.
        Thread.sleep(1100)
        login.findViewById<View>(R.id.login_btn).performClick()
        // Lets the login request and its callback finish before the caller reads toasts or started
        // screens.
        settle()
    }

    @Test
    fun theLauncherShowsThePrivacyTermsWhoseLinksOpenTheAgreements() {
        val splash = launcher()
        // The privacy dialog opens as soon as the app launches; the cast fails the test if the
        // latest dialog is of another type.
        val dialog = ShadowDialog.getLatestDialog() as PriviacyDialog
        assertTrue(dialog.isShowing)
        val terms = dialog.findViewById<TextView>(R.id.tv_priviacy)
        // The spans come back ordered by their position in the text; the test relies on the first
        // being the service agreement and the second the privacy agreement.
        val links = (terms.text as Spanned).getSpans(0, terms.text.length, ClickableSpan::class.java)
        links[0].onClick(terms)
        val service = shadowOf(splash).nextStartedActivity
        assertEquals(HezuoActivity::class.java.name, service.component!!.className)
        // The first link opens HezuoActivity with no mUrls extra, while the second link passes the
        // privacy page address in mUrls.
        assertNull(service.getStringExtra("mUrls"))
        links[1].onClick(terms)
        assertEquals("http://www.app.example/privacyagree.html", shadowOf(splash).nextStartedActivity.getStringExtra("mUrls"))

        // With no saved user, agreeing starts LoginActivity and finishes the splash screen.
        dialog.findViewById<View>(R.id.tv_agree).performClick()
        settle()
        assertEquals(LoginActivity::class.java.name, started(splash))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun refusingTheTermsClosesTheLauncher() {
        val splash = launcher()
        // Refusing the terms finishes the splash screen and starts nothing.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_un_agree).performClick()
        settle()
        assertTrue(splash.isFinishing)
        assertNull(started(splash))
    }

    @Test
    fun aSavedSessionGoesFromTheLauncherStraightToTheMainScreen() {
        // Logging in and then saving a user bean gives the splash a stored session, so once the
        // terms are accepted it starts MyActivity instead of LoginActivity.
        logIn("13800000001", "123456")
        BaseApplication.setUser(app, UserSaveBean("13800000001", "hash"))
        val splash = launcher()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree).performClick()
        settle()
        assertEquals(MyActivity::class.java.name, started(splash))
    }

    @Test
    fun loginChecksItsFieldsAndShowsTheServersMessageForAWrongPassword() {
        val login = open(LoginActivity::class.java)
        // Three cases in order: an empty account, an empty password, then a wrong password whose
        // toast is the server's message. None of them starts a screen or saves the user.
        logInWith(login, "", "123456")
        assertEquals("请输入账号", latestToast())
        logInWith(login, "13800000001", "")
        assertEquals("请输入密码", latestToast())
        logInWith(login, "13800000001", "000000")
        assertEquals("账号或密码错误", latestToast())
        assertNull(started(login))
        assertFalse(prefs.contains("USERENTITY"))
    }

    @Test
    fun aSeededAccountLogsInToTheMainScreenAndIsRemembered() {
        val login = open(LoginActivity::class.java)
        logInWith(login, "13800000001", "123456")
        assertEquals(MyActivity::class.java.name, started(login))
        assertTrue(login.isFinishing)
        // A good login stores a cookie beginning JSESSIONID= and saves the user. A fresh
        // LoginActivity then prefills both the phone and password fields from that saved entry.
        assertTrue(BaseApplication.getCookie(app).startsWith("JSESSIONID="))
        assertTrue(prefs.contains("USERENTITY"))

        val again = open(LoginActivity::class.java)
        assertEquals("13800000001", again.findViewById<EditText>(R.id.shoujihao).text.toString())
        assertEquals("123456", again.findViewById<EditText>(R.id.mima).text.toString())
    }

    @Test
    fun loginOpenedFromASharedOrderReturnsToIt() {
        // An id extra marks a login opened from a shared order; on success it starts
        // SchemeMainActivity and forwards the same id, rather than opening MyActivity.
        val login = open(LoginActivity::class.java, Intent(app, LoginActivity::class.java).putExtra("id", "501"))
        logInWith(login, "13800000002", "654321")
        val next = shadowOf(login).nextStartedActivity
        assertEquals(SchemeMainActivity::class.java.name, next.component!!.className)
        assertEquals("501", next.getStringExtra("id"))
    }

    @Test
    fun aNewAccountRegistersAndLogsInToItsOwnUnverifiedProfile() {
        val register = open(RegisterActivity::class.java)
        // The inviter, phone and picture captcha are filled before the SMS code is requested; the
        // SMS code and password are filled after it, and then the form is submitted.
        listOf(R.id.register_inviter to "ZS8801", R.id.register_phone to "13900009999", R.id.register_captcha_input to "7K3Q")
            .forEach { (id, text) -> register.findViewById<EditText>(id).setText(text) }
        register.findViewById<View>(R.id.register_send_sms).performClick()
        settle()
        register.findViewById<EditText>(R.id.register_sms).setText("123456")
        register.findViewById<EditText>(R.id.register_password).setText("secret1")
        register.findViewById<View>(R.id.register_submit).performClick()
        settle()

        val login = open(LoginActivity::class.java)
        logInWith(login, "13900009999", "secret1")
        assertEquals(MyActivity::class.java.name, started(login))
        // Hosts the mine tab alone so the registered phone can be read from it. For the new,
        // unverified account, tapping the real-name entry shows a dialog and starts no screen.
        val mine = host(DFragment())
        assertEquals("13900009999", mine.text(R.id.zhuce_shou))
        mine.findViewById<View>(R.id.my_shiming).performClick()
        settle()
        assertEquals(null, started(mine))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun changingThePasswordChecksItThenLogsOutAndTheNewOneLogsIn() {
        logIn("13800000001", "123456")
        val change = open(ChangePasswordActivity::class.java)
        // Fills the old, new and confirm fields and submits, settling so the toast from the reply
        // can be read.
        fun submit(old: String, new: String, confirm: String) {
            change.findViewById<EditText>(R.id.jiumima).setText(old)
            change.findViewById<EditText>(R.id.xinmima).setText(new)
            change.findViewById<EditText>(R.id.queren_xinmima).setText(confirm)
            change.findViewById<View>(R.id.change_certain).performClick()
            settle()
        }
        // First a confirmation that doesn't match is refused, then a wrong old password is
        // refused, then a valid change succeeds. Success starts LoginActivity, empties the cookie
        // and removes USERENTITY, and the new password then logs in.
        submit("123456", "abc123", "abc124")
        assertEquals("新密码和确认的新密码输入不一致", latestToast())
        submit("000000", "abc123", "abc123")
        assertEquals("原密码错误", latestToast())
        submit("123456", "abc123", "abc123")
        assertEquals("密码修改成功,请重新登录!", latestToast())
        assertEquals(LoginActivity::class.java.name, started(change))
        assertEquals("", BaseApplication.getCookie(app))
        assertFalse(prefs.contains("USERENTITY"))

        val login = open(LoginActivity::class.java)
        logInWith(login, "13800000001", "abc123")
        assertEquals(MyActivity::class.java.name, started(login))
    }

    @Test
    fun settingsOpenTheirScreensAndLogOutClosesTheMainScreen() {
        logIn("13800000001", "123456")
        // Saving a user bean after logIn puts the session in place before MyActivity and
        // MySetActivity open.
        BaseApplication.setUser(app, UserSaveBean("13800000001", "hash"))
        val main = open(MyActivity::class.java)
        val settings = open(MySetActivity::class.java)
        // Each settings row starts its own screen. Because started pops one intent per tap, every
        // tap is checked before the next one is made.
        mapOf(R.id.change_password to ChangePasswordActivity::class.java, R.id.dizhi_guanli to DizhiGuanliActivity::class.java,
            R.id.about to AboutActivity::class.java, R.id.reset_pwd to TiXianMiMaActivity::class.java).forEach { (id, screen) ->
            settings.findViewById<View>(id).performClick()
            settle()
            assertEquals(screen.name, started(settings))
        }
        // Tapping upgrade must start no activity, or the started call after logout would return
        // that activity instead of LoginActivity.
        settings.findViewById<View>(R.id.upgrad).performClick()

        // Logout finishes both the settings screen and the main screen opened before it, starts
        // LoginActivity, and clears the cookie and the saved user. The toast is read without
        // settling.
        settings.findViewById<View>(R.id.out_login).performClick()
        assertEquals("已退出", latestToast())
        assertEquals(LoginActivity::class.java.name, started(settings))
        assertTrue(main.isFinishing && settings.isFinishing)
        assertEquals("", BaseApplication.getCookie(app))
        assertFalse(prefs.contains("USERENTITY"))
    }

    @Test
    fun theMainScreenShowsEachOfItsFiveTabsAndNeedsBackTwiceToClose() {
        logIn("13800000001", "123456")
        val main = open(MyActivity::class.java)
        // Re-reads the visible fragment on every call, because a tab switch changes what sits on
        // top of fl_main.
        fun shown() = tab(main)
        // The home fragment is shown when the screen first opens.
        assertEquals(AFragment::class.java, shown())
        // Visits every tab once and ends back on home, checking the fragment after each switch.
        mapOf(R.id.servce to TongXunLuFragment::class.java, R.id.performance to TreasureFragment::class.java,
            R.id.shopping to ShoppingFragment::class.java, R.id.mine to DFragment::class.java,
            R.id.home to AFragment::class.java).forEach { (tab, fragment) ->
            main.findViewById<View>(tab).performClick()
            settle()
            assertEquals(fragment, shown())
        }

        // The first back press only shows a warning toast and leaves the activity running; a
        // second press right after it finishes the activity.
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertEquals("再按一次关闭应用", latestToast())
        assertFalse(main.isFinishing)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(main.isFinishing)
    }

    @Test
    fun theShopExtraOpensTheMainScreenOnTheShopTab() {
        // An a123 extra with the value a123 makes MyActivity open straight on the shop tab.
        val main = open(MyActivity::class.java, Intent(app, MyActivity::class.java).putExtra("a123", "a123"))
        assertEquals(ShoppingFragment::class.java, tab(main))
    }
}
