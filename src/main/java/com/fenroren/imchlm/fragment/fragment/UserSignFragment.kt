/*
 * Fills the two lists on the registrations tab each time its view is created: new merchants and
 * new allies. Each list has its own RecyclerView and adapter. Two independent UserMapper requests
 * fill them, in whichever order the answers arrive. There is no paging or refresh; a recreated
 * view builds new adapters and asks again.
 */
package com.fenroren.imchlm.fragment.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.NewMyouAdapter
import com.fenroren.imchlm.activity.adapter.NewShAdapter
import com.fenroren.imchlm.activity.bean.NewMyBean
import com.fenroren.imchlm.activity.bean.NewShBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import npay.npay.yinmengyuan.mapper.UserMapper

/** The registrations tab (注册) of the message centre: the newly registered merchants and allies. */
class UserSignFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_user_sign, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters are local values captured by the callbacks; nothing else in the fragment
        // holds them.
        val shAdapter = NewShAdapter(context!!)
        val myAdapter = NewMyouAdapter(context!!)
        view.findViewById<RecyclerView>(R.id.rv_new_sh).apply { layoutManager = LinearLayoutManager(context); adapter = shAdapter }
        view.findViewById<RecyclerView>(R.id.rv_new_my).apply { layoutManager = LinearLayoutManager(context); adapter = myAdapter }
        // Neither request takes a page or a size, so each answer's items are added whole.
        UserMapper.newSh(object : OkGoStringCallBack<NewShBean>(context, NewShBean::class.java) {
            override fun onSuccess2Bean(bean: NewShBean) = shAdapter.addAll(bean.data)
        })
        UserMapper.newMengyou(object : OkGoStringCallBack<NewMyBean>(context, NewMyBean::class.java) {
            override fun onSuccess2Bean(bean: NewMyBean) = myAdapter.addAll(bean.data)
        })
    }
}
