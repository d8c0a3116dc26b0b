/*
 * Shows a question detail screen with a back button, a fixed centered title, and the text from the
 * "content" intent extra; without that extra the layout's own text stays.
 */
package com.fenroren.imchlm.activity.activity

import com.fenroren.imchlm.R

import kotlinx.android.synthetic.main.activity_ask_detial.*

import npay.npay.yinmengyuan.base.BaseActivity

class AskDetialActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_ask_detial
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("问题详情")
        if(intent.getStringExtra("content")!=null){
            content.text= intent.getStringExtra("content")
        }
    }

}
