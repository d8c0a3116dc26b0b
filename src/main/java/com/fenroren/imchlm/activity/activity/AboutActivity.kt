/*
 * Sets up the about screen with a back button and a centred title, then wires two rows that each
 * open HezuoActivity.
 */
package com.fenroren.imchlm.activity.activity

import android.content.Intent
import com.fenroren.imchlm.R
import kotlinx.android.synthetic.main.activity_about.*
import npay.npay.yinmengyuan.base.BaseActivity

class AboutActivity : BaseActivity() {


    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("关于我们")


        //前往合作页面
        hezuo.setOnClickListener {
            var intent = Intent(this,HezuoActivity::class.java)

            startActivity(intent)

        }
        // Opens the same screen as the cooperation row, but with the privacy page address in the
        // "mUrls" extra; the cooperation row sends no extra.
        privace.setOnClickListener {
            var intent = Intent(this,HezuoActivity::class.java)
            intent.putExtra("mUrls","http://www.app-host.example/privacyagree.html")

            startActivity(intent)
        }
    }

    override fun setLayoutId() = R.layout.activity_about
}
