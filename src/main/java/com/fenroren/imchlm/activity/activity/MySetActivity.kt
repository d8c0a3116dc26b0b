/*
 * Settings screen. Most rows open another activity, and the cash-password row first asks the
 * server which screen applies. Logout finishes the main screen through MyActivity.instance and
 * clears the stored cookie, password and user entity. It then opens the login screen and finishes
 * itself.
 */
package com.fenroren.imchlm.activity.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.IsSetPassBean
import com.fenroren.imchlm.base.BaseApplication
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import com.tencent.bugly.beta.Beta

import kotlinx.android.synthetic.main.activity_my_set.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class MySetActivity : BaseActivity() {
    @SuppressLint("SetTextI18n")
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("设置")
        change_password.setOnClickListener {
            val intent = Intent(this@MySetActivity, ChangePasswordActivity::class.java)
            startActivity(intent)
        }
        dizhi_guanli.setOnClickListener {
            val intent = Intent(this@MySetActivity, DizhiGuanliActivity::class.java)
            startActivity(intent)
        }
        about.setOnClickListener {
            val intent = Intent(this@MySetActivity, AboutActivity::class.java)
            startActivity(intent)
        }
        reset_pwd.setOnClickListener {
            // Nothing opens until the request answers; a true isData leads to FindCashActivity,
            // and false leads to TiXianMiMaActivity.
            UserMapper.isCashPasswordSet(object : OkGoStringCallBack<IsSetPassBean>(this@MySetActivity, IsSetPassBean::class.java) {
                override fun onSuccess2Bean(bean: IsSetPassBean) {
                    if (bean.isData) {
                        val intent = Intent(context, FindCashActivity::class.java)
                        startActivity(intent)
                    } else {
                        val intent = Intent(context, TiXianMiMaActivity::class.java)
                        startActivity(intent)
                    }
                }
            })
        }
        upgrad.setOnClickListener {
            // Bugly upgrade check, run as a manual and non-silent request.
            Beta.checkUpgrade(true, false)
        }
        out_login.setOnClickListener {
            // The instance is null if the main screen never completed startAction; finishing it
            // first keeps back on the login screen from returning to it.
            val instance = MyActivity.instance
            if (instance!=null) {
                instance.finish()
            }
            // The "share_data" preferences hold the logged-in user under USERENTITY; blanking the
            // cookie and password and removing that key together clear the session.
            val sp = getSharedPreferences("share_data", Context.MODE_PRIVATE)
            BaseApplication.setCookie(this@MySetActivity,"")
            BaseApplication.setPwd(this@MySetActivity,"")
            sp.edit()
                    .remove("USERENTITY")
                    .apply()
            // Login is started before this activity finishes, so the task still has a screen to
            // show.
            val intent = Intent(this@MySetActivity, LoginActivity::class.java)
            startActivity(intent)
            Toast.makeText(this@MySetActivity, "已退出", Toast.LENGTH_SHORT).show()
            this@MySetActivity.finish()
        }

    }

    override fun setLayoutId(): Int {
        return R.layout.activity_my_set
    }


}
