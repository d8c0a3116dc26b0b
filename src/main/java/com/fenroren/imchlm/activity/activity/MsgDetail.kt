/*
 * Shows a message's title and body from Intent extras. A serial number from the "mStatus" extra is
 * kept in mSn, and both a copy view and a long-press on the body read it when used. If that extra
 * is absent, mSn stays null and both copy actions do nothing.
 */
package com.fenroren.imchlm.activity.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.fenroren.imchlm.R
import kotlinx.android.synthetic.main.msg_detail_item.*
import npay.npay.yinmengyuan.base.BaseActivity

class MsgDetail : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.msg_detail_item
    }
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("信息详情")
        if (intent.getStringExtra("tit") != null) {
            msg_title.text = intent.getStringExtra("tit").toString()
        }
        if (intent.getStringExtra("msg") != null) {
           this.mMsgContent = intent.getStringExtra("msg").toString()
            msg_content.text = this.mMsgContent
            // Long-press copies mSn, not the message text. It is read when pressed, so the
            // value assigned further down is used.
            msg_content.setOnLongClickListener {
                if (!mSn.isNullOrEmpty()) {
                    this@MsgDetail.copyToClipboard(this@MsgDetail, mSn)
                    Toast.makeText(this@MsgDetail, "SN号已复制", Toast.LENGTH_SHORT).show()
                }
                // Returning false leaves the long-click unconsumed, so the view's own long-press
                // handling can still run.
                false
            }
        }
        // A missing or empty "mStatus" hides the copy view and leaves mSn unset. Otherwise the
        // value is stored and the view is shown.
        if (intent.getStringExtra("mStatus").isNullOrEmpty()) {
            copy_content.visibility = View.GONE
        } else {
            mSn = intent.getStringExtra("mStatus")
            copy_content.visibility = View.VISIBLE
        }
        copy_content.setOnClickListener {
            if (!mSn.isNullOrEmpty()) {
                this@MsgDetail.copyToClipboard(this@MsgDetail, mSn)
                Toast.makeText(this@MsgDetail, "SN号已复制", Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * Replaces the system clipboard's primary clip with a plain-text clip labelled "text". The
     * context is unwrapped with !!, so it must not be null.
     */
    private fun copyToClipboard(context: MsgDetail?, text: String?) {
        val clipboard: ClipboardManager = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip =
                ClipData.newPlainText("text", text)
        clipboard.primaryClip = clip
    }
    /**
     * Set only from the "mStatus" extra in startAction and read by both copy listeners.
     */
    var mSn: String? = null
    var mMsgContent: String? = null
}
