package com.fenroren.imchlm.activity.activity

import android.app.Activity
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.TextView
import com.fenroren.imchlm.AppTest
import com.fenroren.imchlm.R
import com.jude.easyrecyclerview.EasyRecyclerView
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The bargains area's tests: screens opened here are destroyed afterwards, so none stays subscribed on EventBus. */
abstract class BargainsTest : AppTest() {
    private val controllers = ArrayList<ActivityController<*>>()

    val app get() = RuntimeEnvironment.getApplication()

    fun <T : Activity> launch(type: Class<T>, vararg extras: Pair<String, String>): T =
        launch(type, Intent(app, type).apply { extras.forEach { putExtra(it.first, it.second) } })

    fun <T : Activity> launch(type: Class<T>, intent: Intent): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers.add(controller)
        settle()
        return controller.get()
    }

    /** Shows the fragment as a page of a plain screen, as its tab would. */
    fun <T : Fragment> host(fragment: T): T {
        launch(FragmentActivity::class.java).supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
        settle()
        return fragment
    }

    @After
    fun destroyScreens() {
        controllers.forEach { it.pause().stop().destroy() }
    }

    /** Starts a bargain on the good from the address screen, as the bargain list opens it; answers the order's id. */
    fun startBargain(goodId: String): String {
        val chooser = launch(ChoseCityActivity::class.java, "id" to goodId)
        row(chooser.findViewById<EasyRecyclerView>(R.id.dizhi_recyclerView).recyclerView, 0).performClick()
        settle()
        return shadowOf(chooser).nextStartedActivity.getStringExtra("id")!!
    }

    fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
}
