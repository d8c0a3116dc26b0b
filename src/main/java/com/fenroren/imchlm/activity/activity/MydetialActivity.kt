/*
 * Fetches the current user with whoami and fills the head picture and four text rows from
 * bean.data. Nothing is shown until that single request succeeds.
 */
package com.fenroren.imchlm.activity.activity

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.MydetailBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/** The user's own details: head picture, name, phone, invitation code and inviter. */
class MydetialActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_mydetial

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("个人信息")
        UserMapper.whoami(object : OkGoStringCallBack<MydetailBean>(this, MydetailBean::class.java, true) {
            override fun onSuccess2Bean(bean: MydetailBean) {
                // imageHeadPic is appended to a fixed base address, and Glide loads the result
                // into iv_head_my asynchronously.
                Glide.with(this@MydetialActivity).load("http://images.example/" + bean.data.imageHeadPic)
                    .into(findViewById<ImageView>(R.id.iv_head_my))
                // The text rows show the fields as they are returned; a null field leaves its row
                // blank.
                findViewById<TextView>(R.id.tv_name_my).text = bean.data.name
                findViewById<TextView>(R.id.tv_phone_my).text = bean.data.phone
                findViewById<TextView>(R.id.tv_code_my).text = bean.data.invitationCode
                findViewById<TextView>(R.id.tv_inviter_my).text = bean.data.inviterPhone
            }
        })
    }
}
