package npay.npay.yinmengyuan.fragment.fragment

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
