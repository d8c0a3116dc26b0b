package npay.npay.yinmengyuan.fragment.fragment

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import com.fenroren.imchlm.AppTest
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** Restarts the stand-in with these routes ("METHOD /path", in any group) answering just this data (JSON). */
fun AppTest.answer(vararg routes: Pair<String, String>) = reseed { seed ->
    for ((route, data) in routes) {
        val group = seed.getAsJsonObject("routes").entrySet().first { it.value.asJsonObject.has(route) }.value
        group.asJsonObject.add(route, JsonObject().apply { add("data", JsonParser.parseString(data)) })
    }
}

/** Destroys the fragment's view and makes it again (detach, attach), doing [meanwhile] while it has none; settles. */
fun AppTest.rebuildView(fragment: Fragment, meanwhile: () -> Unit = {}) {
    val fm = fragment.fragmentManager!!
    fm.beginTransaction().detach(fragment).commitNow()
    meanwhile()
    settle()
    fm.beginTransaction().attach(fragment).commitNow()
    settle()
}

/** Shows the fragment and takes it away again before its requests are answered, then settles. */
fun AppTest.leftBeforeTheAnswers(fragment: Fragment) {
    val screen = open(FragmentActivity::class.java)
    screen.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    screen.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
    settle()
}
