/*
 * Runs screen setup in a fixed order. onCreate inflates the subclass layout and uses it directly
 * if it has its own toolbar; otherwise it places it into base_content of activity_base. It then
 * makes the toolbar the action bar with its title hidden, and only after that calls startAction,
 * so subclass code there can find both the toolbar and the content views. getPermissions and
 * onRequestPermissionsResult lead to doSomeThings once every permission asked for is granted.
 */
package npay.npay.yinmengyuan.base

import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.fenroren.imchlm.R

/**
 * The screens' base: the layout of [setLayoutId] under the toolbar (the layout's own toolbar when it has one, else the
 * base one from activity_base), which serves as the action bar, then [startAction].
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun setLayoutId(): Int

    abstract fun startAction()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent so it can be checked for a toolbar before deciding where it
        // goes. As a result, the layout attributes of its root aren't applied.
        val content = LayoutInflater.from(this).inflate(setLayoutId(), null)
        if (content.findViewById<View>(R.id.toolbar) != null) {
            setContentView(content)
        } else {
            setContentView(R.layout.activity_base)
            findViewById<FrameLayout>(R.id.base_content).addView(content)
        }
        // Both branches must supply a view with the id toolbar. showBack also depends on it, while
        // the right-side helpers simply skip a missing view.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        startAction()
    }

    fun setTitleCenter(title: String?) {
        findViewById<TextView>(R.id.title_text)?.text = title
    }

    fun showLeftBackButton() {
        showBack(R.mipmap.ic_back)
    }

    /** The back button in white, for a dark toolbar. */
    fun showLeftBackButton2() {
        showBack(R.mipmap.ic_back_white)
    }

    private fun showBack(icon: Int) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(icon)
        toolbar.setNavigationOnClickListener { finish() }
    }

    fun showRightIcon() {
        findViewById<ImageView>(R.id.right_icon)?.visibility = View.VISIBLE
    }

    fun setRightIcon(icon: Int) {
        findViewById<ImageView>(R.id.right_icon)?.apply {
            setImageResource(icon)
            visibility = View.VISIBLE
        }
    }

    fun setRightText(text: String) {
        findViewById<TextView>(R.id.right_text)?.apply {
            this.text = text
            visibility = View.VISIBLE
        }
    }

    /** Asks for the permissions that aren't granted yet; [doSomeThings] runs once all are. */
    fun getPermissions(requestCode: Int, perms: MutableList<String>) {
        // Only permissions not yet granted are requested. For example, if camera is granted and
        // storage isn't, only storage is asked for.
        val missing = perms.filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            doSomeThings(requestCode)
        } else {
            ActivityCompat.requestPermissions(this, missing.toTypedArray(), requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs nothing if any permission is denied, or if a cancelled request returns empty
        // results.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            doSomeThings(requestCode)
        }
    }

    /**
     * Empty by default; subclasses override it and tell their requests apart by requestCode.
     */
    open fun doSomeThings(requestCode: Int) {
    }
}
