/*
 * Shows a checkable list of SnHuBean2 records, each row with its SN, two type texts, a limit time
 * with an icon, an optional policy block and a check image. The selection flag lives in each bean,
 * not in the view. Binding reads isSelect to pick the image, and the click listener flips the flag
 * on the bean and then asks for a full rebind. The list is kept by reference, so selections made
 * here are read back from the same beans by anything else holding the list.
 */
package com.fenroren.imchlm.activity.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroren.imchlm.R;
import com.fenroren.imchlm.activity.bean.SnHuBean2;
import com.fenroren.imchlm.utils.TimeUtils;

import java.util.ArrayList;

public class HuaBo2Adapter extends RecyclerView.Adapter<HuaBo2Adapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<SnHuBean2> datas;

    public HuaBo2Adapter(Context mContext, ArrayList<SnHuBean2> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(mContext).inflate(R.layout.question_item, viewGroup, false);
        return new MyViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.mSn.setText(datas.get(position).getSn());
        holder.mType.setText(datas.get(position).getTypeApp());
        holder.mType2.setText(datas.get(position).getTypePos());
        // getLimitTime must be non-null. The mGq icon is shown only when a limit time is present
        // and TimeUtils.compareNowTime returns false for it. An empty time hides the icon and
        // clears mTime.
        if (!datas.get(position).getLimitTime().isEmpty()) {
            holder.mTime.setText(datas.get(position).getLimitTime());
            boolean compareNowTime = TimeUtils.compareNowTime(datas.get(position).getLimitTime());
            if (compareNowTime) {
                holder.mGq.setVisibility(View.GONE);
            } else {
                holder.mGq.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mTime.setText("");
            holder.mGq.setVisibility(View.GONE);
        }
        // Both states set the image, so a recycled holder never keeps another row's check mark.
        if (datas.get(position).isSelect()) {
            holder.mIv.setBackgroundResource(R.mipmap.selected);
        } else {
            holder.mIv.setBackgroundResource(R.mipmap.unselected);
        }

        // With no policy the block is hidden but its text is left as is. The stale text stays out
        // of sight until a row with a policy sets new text.
        if (datas.get(position).isHasPolicy()) {
            holder.mLlPplicy.setVisibility(View.VISIBLE);
            holder.mTvPolicy.setText(datas.get(position).getPolicyContent());
        } else {
            holder.mLlPplicy.setVisibility(View.GONE);
        }

        // A new listener is set on every bind and captures that bind's position. It replaces the
        // listener a recycled holder had for an earlier row.
        holder.mIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: a bean with isSelect true gets the unselected image and its flag set to
                // false, and a second tap sets both back.
                if (datas.get(position).isSelect()) {
                    holder.mIv.setBackgroundResource(R.mipmap.unselected);
                    datas.get(position).setSelect(false);
                } else {
                    holder.mIv.setBackgroundResource(R.mipmap.selected);
                    datas.get(position).setSelect(true);
                }
                // notifyDataSetChanged rebinds the visible rows, which redraws each image from its
                // bean's current flag.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mSn, mType, mType2, mTime;
        private ImageView mIv, mGq;
        private LinearLayout mLlPplicy;
        private TextView mTvPolicy;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);


            mSn = itemView.findViewById(R.id.sn_snid);
            mType = itemView.findViewById(R.id.tv3);
            mIv = itemView.findViewById(R.id.q_check);
            mType2 = itemView.findViewById(R.id.type);
            mTime = itemView.findViewById(R.id.time_hb);
            mGq = itemView.findViewById(R.id.iv_gq);
            mLlPplicy = itemView.findViewById(R.id.ll_pplicy);
            mTvPolicy = itemView.findViewById(R.id.tv_policy);
        }
    }
}
