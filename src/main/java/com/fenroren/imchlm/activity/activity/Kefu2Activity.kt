/*
 * Lists the questions the user has submitted and lets them add one. load fetches the list with
 * commitSuggestList and replaces the adapter's rows. It runs on start and again after each
 * successful commitSuggest, so a new question appears once the server accepts it. Blank input, or
 * input of only spaces, is refused with a toast before any request.
 */
package com.fenroren.imchlm.activity.activity

import android.support.v7.widget.LinearLayoutManager
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.SuggestAdapter
import com.fenroren.imchlm.activity.bean.SuggestBean
import com.fenroren.imchlm.base.BaseBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import com.jude.easyrecyclerview.EasyRecyclerView
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/** Online customer service (在线客服): the questions the user has left, each opening in full, and a box to ask one. */
class Kefu2Activity : BaseActivity() {
    lateinit var adapter: SuggestAdapter

    override fun setLayoutId() = R.layout.activity_kefu2

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("在线客服")
        adapter = SuggestAdapter(this)
        val list = findViewById<EasyRecyclerView>(R.id.kefu_list)
        list.setLayoutManager(LinearLayoutManager(this))
        list.setAdapter(adapter)
        val input = findViewById<EditText>(R.id.kefu_input)
        findViewById<Button>(R.id.kefu_send).setOnClickListener {
            // The text is trimmed, so "  " counts as empty, and the trimmed text is what gets
            // sent.
            val content = input.text.toString().trim()
            if (content.isEmpty()) {
                Toast.makeText(this, "请输入您的问题", Toast.LENGTH_SHORT).show()
            } else {
                UserMapper.commitSuggest(content, object : OkGoStringCallBack<BaseBean>(this, BaseBean::class.java, true) {
                    override fun onSuccess2Bean(bean: BaseBean) {
                        // The input is cleared only on success, so a failed send keeps the text
                        // for another try.
                        input.setText("")
                        Toast.makeText(this@Kefu2Activity, "提交成功", Toast.LENGTH_SHORT).show()
                        load()
                    }
                })
            }
        }
        load()
    }

    private fun load() {
        UserMapper.commitSuggestList(object : OkGoStringCallBack<SuggestBean>(this, SuggestBean::class.java) {
            override fun onSuccess2Bean(bean: SuggestBean) {
                // Clear followed by addAll replaces the rows each time; load never appends.
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }
}
