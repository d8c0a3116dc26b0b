/*
 * Shows a list of rewards that is fetched once, when the view is created. onViewCreated attaches a
 * new JiangliAdapter with a vertical layout. It then asks UserMapper.award for the list named by
 * the "key" argument and appends the returned items.
 */
package npay.npay.yinmengyuan.fragment.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.JiangliAdapter
import com.fenroren.imchlm.activity.bean.JiangliBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.jiangli_fragment.*

import npay.npay.yinmengyuan.mapper.UserMapper

/** One tab of the reward query: argument "key" "0" lists the ongoing rewards, "1" the ended ones. */
class JiangliFragment : Fragment() {
    /**
     * Set in onViewCreated; reading it before then throws.
     */
    lateinit var adapter: JiangliAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.jiangli_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = JiangliAdapter(context!!)
        rv_jiangli.adapter = adapter
        rv_jiangli.layoutManager = LinearLayoutManager(context)
        // With no arguments or no "key" entry, "0" is sent. The items arrive in onSuccess2Bean and
        // go into the adapter created just above, so a recreated view starts from an empty list.
        UserMapper.award(arguments?.getString("key") ?: "0", object : OkGoStringCallBack<JiangliBean>(context, JiangliBean::class.java, false) {
            override fun onSuccess2Bean(bean: JiangliBean) {
                adapter.addAll(bean.data)
            }
        })
    }
}
