/*
 * Shows a real-name verification status screen whose icon, headline and explanation are picked by
 * the "type" intent extra: "pass", "fail" or "audit". Only the failure state reveals the submit
 * button, which leads on to manual review.
 */
package com.fenroren.imchlm.activity.activity

import android.content.Intent
import android.view.View

import com.fenroren.imchlm.R

import kotlinx.android.synthetic.main.activity_audit.*

import npay.npay.yinmengyuan.base.BaseActivity

class AuditActivity : BaseActivity() {


    override fun startAction() {
        setTitleCenter("审核状态")
        showLeftBackButton()
        initPrePare()
    }

    private fun initPrePare() {
        // A missing type, or any other value, matches no branch and leaves the layout as inflated.
        if(intent.getStringExtra("type")=="pass"){
            iv_status.setBackgroundResource(R.mipmap.pass)
            status.text="已完成实名认证"
            reason_fail.text="专享更多安全保障,更多优惠权益。"
        }else if(intent.getStringExtra("type")=="fail"){
            iv_status.setBackgroundResource(R.mipmap.fail)
            status.text="实名认证审核失败"
            // Without braces this check guards only the next line; the button setup below runs
            // either way.
            if(intent.getStringExtra("reason")!=null)
            reason_fail.text= intent.getStringExtra("reason").toString()
            submits.visibility=View.VISIBLE
            submits.setOnClickListener {
                val intent= Intent(this@AuditActivity,ManualAuditActivity::class.java)
                startActivity(intent)
                // Finishing here drops the failed status screen from the back stack once the user
                // moves on to manual review.
                finish()
            }

        }else if(intent.getStringExtra("type")=="audit"){
            iv_status.setBackgroundResource(R.mipmap.under_review)
            status.text="实名认证审核中,请稍后"
            reason_fail.text="请及时关注审核状态，我们将在3个工作日内对您的信息进行审核。"
        }
    }


    override fun setLayoutId(): Int {
        return R.layout.activity_audit
    }



}
