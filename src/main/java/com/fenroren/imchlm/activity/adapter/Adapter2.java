/*
 * Binds a list of Bean2 entries into a vertical timeline, one row per entry, each with a station
 * text, a time text, a dot image and a line image. onCreateViewHolder inflates the row layout, and
 * the holder looks up its four views once. onBindViewHolder fills the texts, then styles the dot
 * and line by position. Row 0 gets a 15dp red dot with its line anchored below the dot, and every
 * other row gets a 10dp gray dot with a centred line. Size and content are read from the stored
 * list at each call, so changes to it show once the adapter is notified.
 */
package com.fenroren.imchlm.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenroren.imchlm.R;
import com.fenroren.imchlm.activity.bean.Bean2;
import com.fenroren.imchlm.activity.bean.LogisticsBean;
import com.fenroren.imchlm.utils.DensityUtil;

import java.util.ArrayList;

public class Adapter2 extends RecyclerView.Adapter<Adapter2.LogisticsAdapterHolder> {

    private Context context;
    private LayoutInflater mLayoutInflater;
    private ArrayList<Bean2> datas;

    private LogisticsBean bean;

    public Adapter2(Context context, ArrayList<Bean2> datas) {
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public LogisticsAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LogisticsAdapterHolder(mLayoutInflater.inflate(R.layout.logistics_recycle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LogisticsAdapterHolder holder, final int position) {

        // Any exception thrown while binding is printed and swallowed. The row then keeps whatever
        // its recycled holder showed for the steps not yet reached.
        try {
            holder.stationText.setText(datas.get(position).getAcceptStation());
            holder.timeText.setText(datas.get(position).getAcceptTime());

            // Both branches set the drawable, the dot size, the text colours and the line layout.
            // Without that, a recycled holder would keep the first row's larger red dot.
            if (position == 0) {

                holder.dotView.setImageResource(R.drawable.logistics_shape_circle_red);

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 15), DensityUtil.dp2px(context, 15));
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                holder.dotView.setLayoutParams(lp);

                holder.timeText.setTextColor(context.getResources().getColor(R.color.titlt_color));
                holder.stationText.setTextColor(context.getResources().getColor(R.color.titlt_color));

                RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 1), ViewGroup.LayoutParams.MATCH_PARENT);
                // Only the first row anchors its line BELOW the dot view (maoDian_iv), so on that
                // row the line starts under the dot.
                lp2.addRule(RelativeLayout.BELOW, R.id.maoDian_iv);
                lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
                holder.lineView.setLayoutParams(lp2);

            } else {

                holder.dotView.setImageResource(R.drawable.shape_circle_logistics_gray);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 10));
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                holder.dotView.setLayoutParams(lp);

                holder.timeText.setTextColor(context.getResources().getColor(R.color.titlt_color));
                holder.stationText.setTextColor(context.getResources().getColor(R.color.titlt_color));

                RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 1), ViewGroup.LayoutParams.MATCH_PARENT);
                lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
                holder.lineView.setLayoutParams(lp2);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static class LogisticsAdapterHolder extends RecyclerView.ViewHolder {

        ImageView lineView;
        ImageView dotView;
        TextView stationText;
        TextView timeText;

        /**
         * Views are found once per holder and reused on every later bind.
         */
        LogisticsAdapterHolder(View itemView) {
            super(itemView);

            lineView = itemView.findViewById(R.id.lineView);
            dotView = itemView.findViewById(R.id.maoDian_iv);
            stationText = itemView.findViewById(R.id.stationText);
            timeText = itemView.findViewById(R.id.timeText);

        }
    }
}
