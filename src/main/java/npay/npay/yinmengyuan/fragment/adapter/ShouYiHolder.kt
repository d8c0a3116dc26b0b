/*
 * Binds one row from a string that packs a title and a device type, shows the title with "收益"
 * appended, loads a PNG icon for the type, and on tap opens ShouYiXiangQingActivity with both
 * parts as the extras "tp" and "type".
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.ShouYiXiangQingActivity

class ShouYiHolder(parent: ViewGroup) : BaseViewHolder<String>(parent, R.layout.shouyi_list) {
    @SuppressLint("SetTextI18n")
    override fun setData(data: String) {
        super.setData(data)
        val titleTv = itemView.findViewById<TextView>(R.id.list_title)
        // For "A#*3" this gives ["A", "3"]: the title shows "A收益" and the icon is
        // deviceType/3.png; a string without "#*" yields one element, so reading dataList[1]
        // throws.
        val dataList = data.split("#*")
        titleTv.text = dataList[0] + "收益"
        if (context != null) {
            Glide.with(context).load("http://media-store.example/image/deviceType/" + dataList[1] + ".png").into(itemView.findViewById<ImageView>(R.id.iv_type))
        }

        itemView.setOnClickListener {
            // Unlike the bind step, the click does not check context and throws if it is null.
            val intentShouYi = Intent(context!!, ShouYiXiangQingActivity::class.java)
            intentShouYi.putExtra("tp", dataList[0])
            intentShouYi.putExtra("type", dataList[1])
            context.startActivity(intentShouYi)
        }
    }
}
