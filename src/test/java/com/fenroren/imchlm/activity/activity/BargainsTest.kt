package com.fenroren.imchlm.activity.activity

import android.app.Activity
import android.content.Intent
import com.fenroren.imchlm.AppTest
import com.fenroren.imchlm.R
import com.jude.easyrecyclerview.EasyRecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The bargains area's tests. */
abstract class BargainsTest : AppTest() {

    val app get() = RuntimeEnvironment.getApplication()

    fun <T : Activity> launch(type: Class<T>, vararg extras: Pair<String, String>): T =
        open(type, Intent(app, type).apply { extras.forEach { putExtra(it.first, it.second) } })

    /** Starts a bargain on the good from the address screen, as the bargain list opens it; answers the order's id. */
    fun startBargain(goodId: String): String {
        val chooser = launch(ChoseCityActivity::class.java, "id" to goodId)
        row(chooser.findViewById<EasyRecyclerView>(R.id.dizhi_recyclerView).recyclerView, 0).performClick()
        settle()
        return shadowOf(chooser).nextStartedActivity.getStringExtra("id")!!
    }
}
