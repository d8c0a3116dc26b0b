package com.fenroren.imchlm.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity

/**
 * Base of the full-screen screens that draw their own top bar: the layout of [bindLayout] as it is, then [initData].
 * Permissions asked through [getPermissions] lead to [doSomeThings] once granted, else to [showPermissionsDialog].
 */
abstract class BaseActivity : AppCompatActivity() {

    lateinit var mContext: Context

    abstract fun bindLayout(): Int

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        setContentView(bindLayout())
        initData()
    }

    fun getPermissions(requestCode: Int, perms: ArrayList<String>) {
        val missing = perms.filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            doSomeThings(requestCode)
        } else {
            ActivityCompat.requestPermissions(this, missing.toTypedArray(), requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            doSomeThings(requestCode)
        } else {
            showPermissionsDialog()
        }
    }

    open fun doSomeThings(requestCode: Int) {
    }

    /** Tells that the permissions were refused; the screen says what follows. */
    open fun showPermissionsDialog() {
    }
}
