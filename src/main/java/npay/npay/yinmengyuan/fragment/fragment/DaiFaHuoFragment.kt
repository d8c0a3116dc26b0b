/*
 * Fills daifahuo_recyclerView once the view exists: it builds a DaiFaHuoAdapter, a vertical
 * LinearLayoutManager and a divider, then hands the adapter three fixed strings.
 */
package npay.npay.yinmengyuan.fragment.fragment

import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.fenroren.imchlm.R

import java.util.ArrayList

import npay.npay.yinmengyuan.fragment.adapter.DaiFaHuoAdapter

class DaiFaHuoFragment : Fragment(){

    /**
     * Assigned only in initList, so reading it before onViewCreated has run throws.
     */
    lateinit var adapter: DaiFaHuoAdapter
    /**
     * items outlives the view, so each initList call appends to whatever earlier calls left in it.
     */
    var items:MutableList<String> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_daifahuo,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
    }



    /**
     * The adapter is rebuilt each time, but items is not, so a second view creation hands the new
     * adapter six entries: 0, 1, 2, 0, 1, 2.
     */
    private fun initList() {
        adapter = DaiFaHuoAdapter(context!!);
        view!!.findViewById<EasyRecyclerView>(R.id.daifahuo_recyclerView).setAdapter(adapter);

        val linearLayoutManager = LinearLayoutManager(context)
        view!!.findViewById<EasyRecyclerView>(R.id.daifahuo_recyclerView).setLayoutManager(linearLayoutManager);

        val color = Color.parseColor("#f4f4f4");
        // Arguments are color, divider height 2 and left and right padding 0. The divider is also
        // drawn after the last row, but not around header or footer views.
        val decorator =  DividerDecoration(color, 2, 0, 0);
        decorator.setDrawLastItem(true)
        decorator.setDrawHeaderFooter(false);
        view!!.findViewById<EasyRecyclerView>(R.id.daifahuo_recyclerView).addItemDecoration(decorator)

        items.add("0")
        items.add("1")
        items.add("2")
        adapter.addAll(items)


    }
}
