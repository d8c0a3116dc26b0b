package com.fenroren.imchlm

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import android.support.v7.widget.RecyclerView
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowToast
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

/**
 * The start command (README "Start"): the app from the launcher of its manifest, under Robolectric, against the
 * backend stand-in with its seeded data. It plays the host's part, Android and the user: it prints what the top
 * window of the top screen shows (texts, fields as [id], tappable views as (text) [id], list rows and the links of
 * a text) and the last message, then reads a command a line from standard input: `tap <id or text>`,
 * `type <id> <text>`, `enter <id>`, `back`, `open <link>`, `quit`. Permission requests are allowed, intents for other
 * apps are printed (a crop keeps the whole picture), and the pictures folder holds one picture.
 */
@Config(qualifiers = "w360dp-h780dp") // a phone of today's size
class StartApp : AppTest() {

    private class Screen(val controller: ActivityController<out Activity>, val intent: Intent, val requestCode: Int)

    /** A view as the user meets it: its id and text, and what a touch on it does. */
    private class Item(val view: View, val id: String?, val text: String, val tappable: Boolean, val tap: () -> Boolean)

    private val app = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<Screen>()
    private var lastToast: Any? = null

    @Test
    fun start() {
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true) // a touched phone: views keep no focus a key would move
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        File("src/main/res/mipmap-xhdpi/noob.png").copyTo(File(pictures, "noob.png"), true)
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, -1)
        follow()
        val input = BufferedReader(InputStreamReader(System.`in`, Charsets.UTF_8))
        while (screens.isNotEmpty()) {
            show()
            print("> ")
            val line = input.readLine()?.trim() ?: break
            val words = line.split(" ", limit = 3)
            val key = words.drop(1).joinToString(" ")
            when (words[0]) {
                "quit" -> break
                "back" -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)
                    .forEach { window().dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
                "tap" -> {
                    Thread.sleep(1000) // as a person taps: the app takes taps within a second for a double tap
                    val item = item(key)
                    if (item == null) println("no such view") else if (!item.tap()) println("nothing takes the tap")
                }
                "type" -> (find(words.getOrElse(1) { "" }) as? EditText)?.apply(::focus)?.setText(words.getOrElse(2) { "" })
                    ?: println("no such field")
                "enter" -> (find(key) as? EditText)?.apply(::focus)
                    ?.run { onEditorAction((imeOptions and EditorInfo.IME_MASK_ACTION).takeIf { it != 0 } ?: EditorInfo.IME_ACTION_DONE) }
                    ?: println("no such field")
                "open" -> start(Intent(Intent.ACTION_VIEW, Uri.parse(key)).addCategory(Intent.CATEGORY_BROWSABLE), -1)
                else -> println("commands: tap <id or text>, type <id> <text>, enter <id>, back, open <link>, quit")
            }
            follow()
        }
    }

    /** Gives the field the focus, which the screen reports as its current focus (Robolectric keeps that apart). */
    private fun focus(field: View) {
        field.requestFocus()
        if (field.rootView === top().window.decorView) shadowOf(top()).setCurrentFocus(field)
    }

    private fun top(): Activity = screens.last().controller.get()

    /** Opens an activity of this app, as the system resolves the intent; another app's is only printed. */
    private fun start(intent: Intent, requestCode: Int) {
        val target = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.takeIf { it.packageName == app.packageName }
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
            val names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
            println("» allowed: ${names.joinToString()}")
            shadowOf(app).grantPermissions(*names)
            answer(intent, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_GRANTED }))
            return
        }
        if (target == null) {
            println("» opens another app: ${intent.toUri(0)}")
            if (requestCode >= 0) answer(intent, crop(intent))
            return
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(target.name) as Class<Activity>
        screens.lastOrNull()?.controller?.pause()?.stop()
        screens.add(Screen(Robolectric.buildActivity(type, intent).setup(), intent, requestCode))
    }

    /** Answers as a crop app that keeps the whole picture: the picked image into the output it names. */
    private fun crop(intent: Intent): Intent? = runCatching {
        check(intent.action == "com.android.camera.action.CROP")
        val output = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openInputStream(intent.data!!)!!.use { picked ->
            app.contentResolver.openOutputStream(output)!!.use { picked.copyTo(it) }
        }
        Intent().setData(output)
    }.getOrNull()

    /** Answers the top screen's request: RESULT_OK with the data, or RESULT_CANCELED without. */
    private fun answer(intent: Intent, data: Intent?) {
        shadowOf(top()).receiveResult(intent, if (data != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
    }

    /** Opens what the screens started and closes what they finished, until all is settled. */
    private fun follow() {
        while (screens.isNotEmpty()) {
            settle()
            ShadowToast.getLatestToast()?.takeIf { it !== lastToast }?.let { lastToast = it; println("» ${ShadowToast.getTextOfLatestToast()}") }
            val started = shadowOf(top()).nextStartedActivityForResult
            if (started != null) {
                start(started.intent, started.requestCode)
                continue
            }
            close(screens.firstOrNull { it.controller.get().isFinishing } ?: return)
        }
    }

    /** Closes a finished screen; its result reaches the screen below, which comes back when it was under it. */
    private fun close(finished: Screen) {
        val below = screens.getOrNull(screens.indexOf(finished) - 1)?.controller
        val onTop = finished === screens.last()
        screens.remove(finished)
        if (onTop) {
            finished.controller.pause()
            below?.restart()
        }
        if (below != null && finished.requestCode >= 0) shadowOf(below.get()).receiveResult(finished.intent,
            shadowOf(finished.controller.get()).resultCode, shadowOf(finished.controller.get()).resultIntent)
        if (onTop) {
            below?.resume()
            finished.controller.stop()
        }
        finished.controller.destroy()
    }

    /** The top window of the top screen: the last dialog or popup that it shows (above its own window), else the screen. */
    private fun window(): View {
        val global = WindowManagerGlobal.getInstance()
        return global.viewRootNames.mapNotNull { global.getRootView(it) }.lastOrNull {
            it !== top().window.decorView && it.visibility == View.VISIBLE && owner(it) === top()
        } ?: top().window.decorView
    }

    private fun owner(root: View): Activity? {
        screens.firstOrNull { it.controller.get().window.decorView === root }?.let { return it.controller.get() }
        var context = root.context
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        return context as? Activity
    }

    private fun show() {
        val root = window()
        val name = if (root === top().window.decorView) top().javaClass.simpleName
        else ShadowDialog.getShownDialogs().firstOrNull { it.window?.decorView === root }?.javaClass?.simpleName ?: "PopupWindow"
        println("== $name ==")
        items().forEach { item ->
            when {
                item.view is WebView -> println("web page: ${shadowOf(item.view).lastLoadedUrl}")
                item.view is CompoundButton -> println("${if (item.view.isChecked) "[x]" else "[ ]"} ${item.text} [${item.id ?: ""}]")
                item.view is EditText && item.id != null -> println("[${item.id}] ${item.text}  (${(item.view as EditText).hint ?: ""})")
                item.tappable && (item.text.isNotEmpty() || item.id != null) -> println("(${item.text}) [${item.id ?: ""}]")
                item.text.isNotEmpty() -> println(item.text)
            }
        }
    }

    /** The first view with that id or text, looked for as a user does: on the screen, then down its lists. */
    private fun item(key: String): Item? {
        fun match() = items().firstOrNull { it.id == key || it.text == key }
        match()?.let { return it }
        items().map { it.view }.filterIsInstance<RecyclerView>().forEach { list ->
            while (list.canScrollVertically(1)) {
                list.scrollBy(0, list.height / 2)
                match()?.let { return it }
            }
        }
        return null
    }

    private fun find(key: String): View? = item(key)?.view

    /** What the top window shows, in order: its views, every row of its lists, and the links inside its texts. */
    private fun items(): List<Item> {
        val items = ArrayList<Item>()
        val root = window()
        val at = IntArray(2)
        fun walk(view: View, row: (() -> Boolean)?) {
            view.getLocationInWindow(at)
            // hidden, or beside the window (a pager's other pages); what lies below it is reached by scrolling
            if (view.visibility != View.VISIBLE || view.width > 0 && (at[0] + view.width <= 0 || at[0] >= root.width)) return
            val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            val text = (view as? TextView)?.text
            items.add(Item(view, id, text?.toString()?.trim().orEmpty(), takesClick(view) || row != null) { press(view) || row?.invoke() == true })
            (text as? Spanned)?.getSpans(0, text.length, ClickableSpan::class.java)?.forEach { span ->
                val link = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().trim()
                items.add(Item(view, null, link, true) { span.onClick(view); true })
            }
            if (view is AbsListView) {
                (0 until (view.adapter?.count ?: 0)).forEach { position ->
                    val shown = view.getChildAt(position - view.firstVisiblePosition)
                    val rowView = shown ?: view.adapter.getView(position, null, view)
                    walk(rowView) { view.setSelection(position); view.performItemClick(rowView, position, view.adapter.getItemId(position)) }
                }
            } else if (view is ViewGroup) {
                (0 until view.childCount).forEach { walk(view.getChildAt(it), row) }
            }
            if (view is RecyclerView && view.canScrollVertically(1)) items.add(Item(view, null, "(more rows below: tap finds them)", false) { false })
        }
        walk(root, null)
        return items
    }

    private fun takesClick(view: View) = view.hasOnClickListeners() || view.isClickable

    /**
     * Touches the view as a finger would: the view itself when it takes clicks, else a tappable picture inside it that
     * shows on screen, else its nearest parent that takes the click (short of a list, whose row the caller taps).
     */
    private fun press(view: View): Boolean {
        if (takesClick(view)) return view.performClick()
        fun inside(group: View): View? = (group as? ViewGroup)?.let { (0 until it.childCount).map(it::getChildAt) }
            ?.filter { it.visibility == View.VISIBLE }
            ?.firstNotNullOfOrNull { if (takesClick(it) && it.getGlobalVisibleRect(Rect())) it else inside(it) }
        inside(view)?.let { return it.performClick() }
        var parent = view.parent
        while (parent is View && parent !is AbsListView) {
            if (takesClick(parent)) return parent.performClick()
            parent = (parent as View).parent
        }
        return false
    }
}
