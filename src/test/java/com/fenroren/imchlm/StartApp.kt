package com.fenroren.imchlm

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * The start command (README "Start"): the app from the launcher of its manifest, under Robolectric, against the
 * backend stand-in with its seeded data. It prints what the screen shows (the dialog on top, else the screen:
 * texts, fields as [id], tappable views as (text) [id]) and the last message, then reads a command a line from
 * standard input: `tap <id or text>`, `type <id> <text>`, `back`, `quit`.
 */
class StartApp : AppTest() {

    private val screens = ArrayList<ActivityController<out Activity>>()
    private var lastToast: String? = null

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val input = BufferedReader(InputStreamReader(System.`in`, Charsets.UTF_8))
        while (screens.isNotEmpty()) {
            show()
            print("> ")
            val line = input.readLine()?.trim() ?: break
            val words = line.split(" ", limit = 3)
            when (words[0]) {
                "quit" -> break
                "back" -> top().onBackPressed()
                "tap" -> {
                    Thread.sleep(1000) // as a person taps: the app takes taps within a second for a double tap
                    find(words.drop(1).joinToString(" "))?.performClick() ?: println("no such view")
                }
                "type" -> (find(words.getOrElse(1) { "" }) as? EditText)?.setText(words.getOrElse(2) { "" })
                    ?: println("no such field")
                else -> println("commands: tap <id or text>, type <id> <text>, back, quit")
            }
            follow()
        }
    }

    private fun launch(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        screens.add(Robolectric.buildActivity(type, intent).setup())
    }

    private fun top(): Activity = screens.last().get()

    /** Opens what the screens started and closes what they finished, until all is settled. */
    private fun follow() {
        while (true) {
            settle()
            latestToast()?.takeIf { it != lastToast }?.let { lastToast = it; println("» $it") }
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (started != null && started.component != null) {
                screens.lastOrNull()?.pause()?.stop()
                launch(started)
                continue
            }
            val finished = screens.lastOrNull()?.takeIf { it.get().isFinishing } ?: return
            finished.pause().stop().destroy()
            screens.remove(finished)
            screens.lastOrNull()?.restart()?.start()?.resume()
        }
    }

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun root(): View = dialog()?.window?.decorView ?: top().window.decorView

    private fun show() {
        println("== ${dialog()?.javaClass?.simpleName ?: top().javaClass.simpleName} ==")
        walk(root()) { view ->
            val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            val text = (view as? TextView)?.text?.toString()?.trim().orEmpty()
            when {
                view is EditText -> println("[${id ?: "?"}] $text  (${view.hint ?: ""})")
                view.hasOnClickListeners() && (text.isNotEmpty() || id != null) -> println("($text) [${id ?: ""}]")
                text.isNotEmpty() -> println(text)
            }
        }
    }

    private fun walk(view: View, visit: (View) -> Unit) {
        if (view.visibility != View.VISIBLE) return
        visit(view)
        if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it), visit) }
    }

    private fun find(key: String): View? {
        var found: View? = null
        walk(root()) { view ->
            val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            if (found == null && (id == key || (view as? TextView)?.text?.toString()?.trim() == key)) found = view
        }
        return found
    }
}
