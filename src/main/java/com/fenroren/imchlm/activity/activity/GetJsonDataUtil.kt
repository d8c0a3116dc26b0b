package com.fenroren.imchlm.activity.activity

import android.content.Context

/** Reads a text file of the app's assets, e.g. the province and industry lists the pickers show. */
class GetJsonDataUtil {
    fun getJson(context: Context, fileName: String): String =
        context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
}
