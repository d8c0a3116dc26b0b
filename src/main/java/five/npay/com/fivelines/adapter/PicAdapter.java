/*
 * Feeds a ViewPager one ImageView per LunboBean.DataBean. instantiateItem creates each page, and
 * Glide loads it from a fixed prefix followed by the item's image address. The ImageView itself
 * serves as the page key: isViewFromObject compares against it, and destroyItem removes it from
 * the container.
 */
package five.npay.com.fivelines.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenroren.imchlm.R;
import com.fenroren.imchlm.activity.bean.LunboBean;

import java.util.List;

/** The home tab's carousel: one page per image. */
public class PicAdapter extends PagerAdapter {

    private final Activity activity;
    /**
     * Kept without copying. After the list changes, notifyDataSetChanged must be called for the
     * pager to pick up the new count.
     */
    private final List<LunboBean.DataBean> list;

    public PicAdapter(Activity activity, List<LunboBean.DataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The launcher icon shows while the image loads and stays in place if loading fails.
        Glide.with(activity).load("http://images.example/" + list.get(position).getImageAddr())
                .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
