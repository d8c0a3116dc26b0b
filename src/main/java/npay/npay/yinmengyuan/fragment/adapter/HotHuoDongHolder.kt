/*
 * Binds one PopBean.DataBean to a hot_huodong_item row. Glide loads the item's image into iv_hot,
 * and the title and subhead are filled in. A tap starts ActivityDetailActivity with the item's
 * fields as extras.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.ActivityDetailActivity
import com.fenroren.imchlm.activity.bean.PopBean
import com.jude.easyrecyclerview.adapter.BaseViewHolder

/** One activity: its image, title and subhead; a tap opens its page as a tapped pop-up ad does. */
class HotHuoDongHolder(parent: ViewGroup) : BaseViewHolder<PopBean.DataBean>(parent, R.layout.hot_huodong_item) {
    override fun setData(data: PopBean.DataBean) {
        // The item's image path is appended to a fixed base address, and the launcher icon shows
        // while the load runs.
        Glide.with(context).load("http://images.example/" + data.imageAddr).placeholder(R.mipmap.ic_launcher)
                .into(itemView.findViewById<ImageView>(R.id.iv_hot))
        itemView.findViewById<TextView>(R.id.title_hot).text = data.title
        itemView.findViewById<TextView>(R.id.subhead_hot).text = data.subhead
        // The listener is replaced on each bind, so a recycled row opens the item it shows now.
        itemView.setOnClickListener {
            val intent = Intent(context, ActivityDetailActivity::class.java)
            intent.putExtra("title", data.title)
            intent.putExtra("time", data.createAt)
            intent.putExtra("url", data.url)
            intent.putExtra("title2", data.subhead)
            intent.putExtra("small", data.smallImageAddr)
            context.startActivity(intent)
        }
    }
}
