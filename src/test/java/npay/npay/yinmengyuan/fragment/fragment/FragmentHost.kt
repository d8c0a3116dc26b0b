package npay.npay.yinmengyuan.fragment.fragment

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import backend.Backend
import com.fenroren.imchlm.AppTest
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import java.io.File

/** A bare screen that hosts one fragment, as MyActivity hosts its tabs. */
class FragmentHost : FragmentActivity()

/** Shows the fragment in a new FragmentHost, then settles. */
fun AppTest.host(fragment: Fragment): FragmentHost {
    val host = Robolectric.buildActivity(FragmentHost::class.java).setup().get()
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    settle()
    return host
}

/** Restarts the stand-in with these routes ("METHOD /path", in any group) answering just this data (JSON). */
fun AppTest.answer(vararg routes: Pair<String, String>) {
    val seed = JsonParser.parseString(File(Backend.SEED).readText()).asJsonObject
    for ((route, data) in routes) {
        val group = seed.getAsJsonObject("routes").entrySet().first { it.value.asJsonObject.has(route) }.value
        group.asJsonObject.add(route, JsonObject().apply { add("data", JsonParser.parseString(data)) })
    }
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
