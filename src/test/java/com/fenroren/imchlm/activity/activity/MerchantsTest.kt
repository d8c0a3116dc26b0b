package com.fenroren.imchlm.activity.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import com.afollestad.materialdialogs.MaterialDialog
import com.fenroren.imchlm.AppTest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The merchants area's tests. */
abstract class MerchantsTest : AppTest() {

    fun intent(type: Class<*>) = Intent(RuntimeEnvironment.getApplication(), type)

    fun grantCameraAndStorage() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)

    /** Types the text and presses the keyboard's search key. */
    fun search(field: EditText, text: String) {
        field.setText(text)
        shadowOf(field.context as Activity).setCurrentFocus(field)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
    }

    /** In the option picker that is showing, chooses [positions] (one per column) and confirms. */
    fun pick(vararg positions: Int) {
        val root = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        val lists = root.getChildAt(1) as LinearLayout
        positions.forEachIndexed { column, position ->
            val list = lists.getChildAt(column) as ListView
            list.performItemClick(null, position, position.toLong())
        }
        (root.getChildAt(0) as LinearLayout).getChildAt(2).performClick()
        settle()
    }

    /** In the material list dialog that is showing, taps the item at [position]. */
    fun chooseListItem(position: Int) {
        val list: RecyclerView = (ShadowDialog.getLatestDialog() as MaterialDialog).recyclerView
        row(list, position).performClick()
        settle()
    }

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()
}
