/*
 * Supplies MsgListFragment's two hooks for announcements: an AnnouncementAdapter built on the
 * fragment's context, and a loader that asks UserMapper.guanfang_list for a page and hands
 * bean.data.content to show.
 */
package com.fenroren.imchlm.fragment.fragment

import com.fenroren.imchlm.activity.adapter.AnnouncementAdapter
import com.fenroren.imchlm.activity.bean.AnnouncementBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import npay.npay.yinmengyuan.mapper.UserMapper

/** The announcements tab (公告) of the message centre. */
class AnnouncementFragment : MsgListFragment<AnnouncementBean.DataBean.ContentBean>() {
    override fun createAdapter() = AnnouncementAdapter(context!!)

    override fun load(page: Int, show: (List<AnnouncementBean.DataBean.ContentBean>) -> Unit) {
        // Page index and page size "10" go as text; show is called only from the success callback.
        UserMapper.guanfang_list(page.toString(), "10", object : OkGoStringCallBack<AnnouncementBean>(context, AnnouncementBean::class.java) {
            override fun onSuccess2Bean(bean: AnnouncementBean) = show(bean.data.content)
        })
    }
}
