package com.fenroren.imchlm

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import backend.Backend
import com.alibaba.fastjson.JSON
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.fenroren.imchlm.base.BaseApplication
import com.fenroren.imchlm.base.BaseBean
import com.fenroren.imchlm.utils.MD5Utils
import com.lzy.okgo.OkGo
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Base of the app's tests: a fresh backend stand-in per test, which the app's HTTP set-up is pointed at, and
 * [settle], which waits until every request has been answered and the main thread has run its callbacks.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend.start(0)
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** Restarts the stand-in on a copy of its seed that [edit] changes first. */
    fun reseed(edit: (JsonObject) -> Unit) {
        val seed = JsonParser.parseString(File(Backend.SEED).readText()).asJsonObject
        edit(seed)
        val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        backend.stop()
        System.setProperty("backend.seed", file.path)
        try {
            backend = Backend.start(0)
        } finally {
            System.clearProperty("backend.seed")
        }
        System.setProperty("backend.url", backend.url())
    }

    /** Runs the main thread and waits for the HTTP calls until both are idle. */
    fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        val dispatcher = OkGo.getInstance().okHttpClient.dispatcher()
        repeat(2000) {
            looper.idle()
            val busy = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0
            if (!busy && looper.isIdle) return
            Thread.sleep(5)
        }
        throw AssertionError("requests still running after 10 s")
    }

    private val screens = ArrayList<ActivityController<*>>()

    /** Starts, resumes and shows the activity as its starter would, then settles; it is destroyed after the test. */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T {
        val controller: ActivityController<T> = Robolectric.buildActivity(type, intent).setup()
        screens.add(controller)
        settle()
        return controller.get()
    }

    /** Shows the fragment on a bare screen, as MyActivity shows its tabs, then settles; answers the screen. */
    fun host(fragment: Fragment): FragmentActivity {
        val screen = open(FragmentActivity::class.java)
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle()
        return screen
    }

    /** Destroys the screens the test opened, so none stays subscribed on EventBus. */
    @After
    fun closeScreens() {
        screens.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
    }

    /** The view of the list's row at [position], after laying the list out tall enough to hold it. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The view of the list's row at [position] as the screen laid it out, with no measuring of its own. */
    fun shownRow(list: RecyclerView, position: Int): View =
        checkNotNull(list.findViewHolderForAdapterPosition(position)) { "row $position is not laid out" }.itemView

    /** Logs in as the login screen does (session id, salt, MD5 of password and salt) and keeps the account. */
    fun logIn(phone: String, password: String) {
        val client = OkHttpClient()
        fun call(request: Request) = JSON.parseObject(client.newCall(request).execute().body()!!.string(), BaseBean::class.java)
        val cookie = "JSESSIONID=" + call(Request.Builder().url(backend.url() + "/public/JSESSIONID").build()).data
        val salt = call(Request.Builder().url(backend.url() + "/public/login/salt?phone=$phone").build()).data
        val form = FormBody.Builder().add("phone", phone).add("password", MD5Utils.GetMD5Code(password + salt)).build()
        call(Request.Builder().url(backend.url() + "/public/login").header("Cookie", cookie).post(form).build())
        BaseApplication.setCookie(RuntimeEnvironment.getApplication(), cookie)
        BaseApplication.setPhone(RuntimeEnvironment.getApplication(), phone)
    }

    /** The text of the view with this id, on the screen or inside the view. */
    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}
