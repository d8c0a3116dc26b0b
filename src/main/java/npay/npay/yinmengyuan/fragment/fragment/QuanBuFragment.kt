/*
 * Shows a paged two-column grid of goods for one type and opens a product's detail on tap. setType
 * has to run before the view is created for the first request to use it. onViewCreated loads page
 * 0, and the adapter's load-more footer asks for page + 1. Each successful page is appended to
 * both goods and the adapter, so a tapped position indexes the matching bean.
 */
package npay.npay.yinmengyuan.fragment.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jude.easyrecyclerview.EasyRecyclerView
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.JiJuXiangQingActivity
import com.fenroren.imchlm.activity.bean.GoodListBean
import com.fenroren.imchlm.mapper.ShangPingMapper
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.fragment.adapter.QuanBuAdapter

/**
 * The goods of one category (its name is the goods' typeApp; "" lists all), two to a row, ten a page; a product opens
 * its detail.
 */
class QuanBuFragment : Fragment() {

    private var type = ""
    /**
     * The last page that loaded successfully. A failed request leaves it unchanged, so the next
     * load-more asks for the same page again.
     */
    private var page = 0
    private val goods = ArrayList<GoodListBean.DataBean>()
    lateinit var adapter: QuanBuAdapter

    fun setType(type: String) {
        this.type = type
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_quanbu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = QuanBuAdapter(context!!)
        val list = view.findViewById<EasyRecyclerView>(R.id.quanbu_recyclerView)
        list.setLayoutManager(GridLayoutManager(context, 2))
        list.setAdapter(adapter)
        adapter.setMore(R.layout.easy_recycle_view_more) { load(page + 1) }
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
        adapter.setOnItemClickListener { position ->
            startActivity(Intent(context, JiJuXiangQingActivity::class.java).putExtra("bean", goods[position]))
        }
        // The fragment object can outlive its view. Without this, a recreated view would show a
        // fresh page 0 while goods still held the old rows, and taps would open the wrong product.
        goods.clear()
        load(0)
    }

    private fun load(page: Int) {
        ShangPingMapper.goodList(page.toString(), type, object : OkGoStringCallBack<GoodListBean>(context, GoodListBean::class.java) {
            override fun onSuccess2Bean(bean: GoodListBean) {
                this@QuanBuFragment.page = page
                goods.addAll(bean.data)
                adapter.addAll(bean.data)
            }
        })
    }
}
