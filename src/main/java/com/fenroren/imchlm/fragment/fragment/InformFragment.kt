package com.fenroren.imchlm.fragment.fragment

import com.fenroren.imchlm.activity.adapter.InformAdapter
import com.fenroren.imchlm.activity.bean.NotifyBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import npay.npay.yinmengyuan.mapper.UserMapper

/** The notices tab (通知) of the message centre, also the notices screen: the user's messages, newest first. */
class InformFragment : MsgListFragment<NotifyBean.DataBean>() {
    override fun createAdapter() = InformAdapter(context!!)

    override fun load(page: Int, show: (List<NotifyBean.DataBean>) -> Unit) {
        UserMapper.newNotif(page.toString(), 10, object : OkGoStringCallBack<NotifyBean>(context, NotifyBean::class.java) {
            override fun onSuccess2Bean(bean: NotifyBean) = show(bean.data)
        })
    }
}
