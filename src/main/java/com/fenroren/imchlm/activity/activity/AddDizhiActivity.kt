/*
 * Collects six address fields from the form and refuses to send while any is blank after trimming.
 * Otherwise it passes them to UserMapper.save. The screen closes only when the save callback
 * reports success, so after a failed request the form stays filled for another try.
 */
package com.fenroren.imchlm.activity.activity

import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.UniversalBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * 添加地址: the receiver, phone, province, city, district and street address, saved for the user; the lists that
 * started it reload when they come back.
 */
class AddDizhiActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_add_dizhi

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("添加地址")
        findViewById<TextView>(R.id.save_dizhi).setOnClickListener {
            // The order of these ids fixes the indexes used below: 0 name, 1 phone, 2 province, 3
            // city, 4 district, 5 street address. Because of the trim, a field holding only spaces
            // counts as empty.
            val fields = listOf(R.id.et_name, R.id.et_phone, R.id.et_province, R.id.et_city, R.id.et_district, R.id.et_addr)
                .map { findViewById<EditText>(it).text.toString().trim() }
            if (fields.any { it.isEmpty() }) {
                Toast.makeText(this, "请填写完整的地址信息", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // save takes the street address (index 5) as its third argument, before province, city
            // and district, so the arguments are not in form order. Keep this mapping whenever the
            // form or save changes.
            UserMapper.save(fields[0], fields[1], fields[5], fields[2], fields[3], fields[4],
                object : OkGoStringCallBack<UniversalBean>(this, UniversalBean::class.java, true) {
                    override fun onSuccess2Bean(bean: UniversalBean) {
                        Toast.makeText(this@AddDizhiActivity, "保存成功", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                })
        }
    }
}
