/*
 * Binds a GoodListBean.DataBean into a square card. After the next layout pass, the rls
 * container's height is set equal to its width. The image comes from imageAddr through Glide, and
 * name and formatted price fill two text views that are looked up once per holder. A new layout
 * listener is added on every bind and removes itself after its first callback.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.GoodListBean
import com.fenroren.imchlm.utils.StringUtils

class QuanBuHolder(parent: ViewGroup) : BaseViewHolder<GoodListBean.DataBean>(parent, R.layout.quanbu_item) {

    val tv1: TextView = itemView.findViewById(R.id.tv1)
    val tv2: TextView = itemView.findViewById(R.id.tv2)


    override fun setData(data: GoodListBean.DataBean) {
        val vto = itemView.findViewById<RelativeLayout>(R.id.rls).viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes it run once, because setting layoutParams
                // below starts another layout pass that would call it again.
                itemView.findViewById<RelativeLayout>(R.id.rls).viewTreeObserver.removeOnGlobalLayoutListener(this)
                val width = itemView.findViewById<RelativeLayout>(R.id.rls).width
                // Height is width times one, so a container measured 360 px wide becomes 360 by
                // 360.
                itemView.findViewById<RelativeLayout>(R.id.rls).layoutParams = LinearLayout.LayoutParams(width, width * 1)
            }
        })


        // No image is loaded when context is null; an item with no imageAddr clears the image.
        if (context != null) {
            if (data.imageAddr != null) {
                Glide.with(context).load("http://media-store.example/${data.imageAddr}").into(itemView.findViewById<ImageView>(R.id.diaochaoji))
            } else {
                // Clearing stops a recycled view from showing the image of the row it held before.
                Glide.clear(itemView.findViewById<ImageView>(R.id.diaochaoji))
            }

        }
        tv1.text = data.name

        tv2.text = StringUtils.getTwoDecimal(data.price)
    }
}
