package com.fenroren.imchlm.activity.activity

import android.content.Context
import android.content.Intent
import android.support.v7.widget.Toolbar
import android.view.View
import com.fenroren.imchlm.R
import com.fenroren.imchlm.base.BaseApplication
import com.fenroren.imchlm.dialog.PriviacyDialog
import npay.npay.yinmengyuan.base.BaseActivity

/**
 * The launcher: shows the privacy terms; once they are agreed to it goes on to the main screen when a session is
 * saved, else to login. Refusing them closes it (PriviacyDialog).
 */
class SplashActivity : BaseActivity() {

    override fun setLayoutId() = R.layout.activity_splash

    override fun startAction() {
        findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
        val dialog = PriviacyDialog(this)
        dialog.setOnDismissListener { goOn() }
        dialog.show()
    }

    private fun goOn() {
        val saved = getSharedPreferences("share_data", Context.MODE_PRIVATE).contains("USERENTITY")
                && BaseApplication.getCookie(this).isNotEmpty()
        startActivity(Intent(this, if (saved) MyActivity::class.java else LoginActivity::class.java))
        finish()
    }
}
