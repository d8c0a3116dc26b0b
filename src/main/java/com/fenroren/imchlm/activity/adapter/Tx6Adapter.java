/*
 * Lists the account change entries of the TxListBean at index mPos in a shared list, one row per
 * entry in getVos. Each row shows the record date, change type name, balance and signed change
 * amount. Tapping a row starts MoneyDetailActivity with that entry's fields as extras. Count and
 * rows read datas.get(mPos).getVos() at call time, so mPos must stay a valid index and the entry
 * list must not shrink while the adapter is attached. Money values go through getNums, which
 * formats them to two decimals.
 */
package com.fenroren.imchlm.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenroren.imchlm.R;
import com.fenroren.imchlm.activity.activity.MoneyDetailActivity;
import com.fenroren.imchlm.activity.bean.TxListBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Tx6Adapter extends RecyclerView.Adapter<Tx6Adapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<TxListBean> datas;
    /**
     * Index of the outer bean whose entries this adapter lists, fixed at construction.
     */
    private int mPos;

    public Tx6Adapter(Context mContext, ArrayList<TxListBean> datas, int pos) {
        this.mContext = mContext;
        this.datas = datas;
        this.mPos = pos;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(mContext).inflate(R.layout.txmx_item2, viewGroup, false);
        return new MyViewHolder(item);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewholder, final int i) {
        // getRecordCaseTime must be non-null. A non-empty time needs at least 10 characters and is
        // cut to its first 10. An empty one clears mTvTime.
        if (!datas.get(mPos).getVos().get(i).getRecordCaseTime().isEmpty()) {
            viewholder.mTvTime.setText(datas.get(mPos).getVos().get(i).getRecordCaseTime().substring(0, 10));
        } else {
            viewholder.mTvTime.setText("");
        }
        // A null type name clears the view, so it keeps no earlier entry's name.
        if (datas.get(mPos).getVos().get(i).getAccountChangeTypeName() != null) {
            viewholder.mType.setText(datas.get(mPos).getVos().get(i).getAccountChangeTypeName());
        } else {
            viewholder.mType.setText("");
        }
        // The balance is always shown; for example, an amount of 12.3 appears as 12.30 after the
        // label.
        viewholder.mTvMoney.setText("余额 :  " + getNums(datas.get(mPos).getVos().get(i).getAmount()));
        // getChangeType must be non-null. "less" prefixes the amount with "-" and "add" with "+".
        // Any other value clears mChangeMoney.
        if (datas.get(mPos).getVos().get(i).getChangeType().equals("less")) {
            viewholder.mChangeMoney.setText("-" + getNums(datas.get(mPos).getVos().get(i).getChangeAmount()));
        } else if (datas.get(mPos).getVos().get(i).getChangeType().equals("add")) {
            viewholder.mChangeMoney.setText("+" + getNums(datas.get(mPos).getVos().get(i).getChangeAmount()));
        } else {
            viewholder.mChangeMoney.setText("");
        }


        // The listener is replaced on every bind and reads the entry at the bound index only when
        // tapped, so it sends the entry's values as they are at tap time.
        viewholder.mRl_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MoneyDetailActivity.class);
                // type carries the raw change type, money the formatted balance and bd the
                // formatted change amount without a sign. For changeAmount 5 with type less, bd is
                // 5.00 and the sign is left to type.
                intent.putExtra("type", datas.get(mPos).getVos().get(i).getChangeType());
                intent.putExtra("money", getNums(datas.get(mPos).getVos().get(i).getAmount()));
                intent.putExtra("sm", datas.get(mPos).getVos().get(i).getDescript());
                intent.putExtra("bd", getNums(datas.get(mPos).getVos().get(i).getChangeAmount()));
                // An empty record time is sent as it is, as the row shows no date for it.
                String time = datas.get(mPos).getVos().get(i).getRecordCaseTime();
                intent.putExtra("time", time.isEmpty() ? time : time.substring(0, 10));
                intent.putExtra("type2", datas.get(mPos).getVos().get(i).getAccountChangeTypeName());

                intent.putExtra("time2", datas.get(mPos).getVos().get(i).getCreateAt());

                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mContext is not an
                // Activity, such as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.get(mPos).getVos().size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTime, mTvMoney, mChangeMoney, mType;
        private RelativeLayout mRl_detail;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.time_txmx);
            mTvMoney = itemView.findViewById(R.id.yue_txmx);
            mChangeMoney = itemView.findViewById(R.id.jiajian_txmx);
            mType = itemView.findViewById(R.id.type_txmx);
            mRl_detail = itemView.findViewById(R.id.rl_detail);
        }
    }
    /**
     * Uses the same two-decimal pattern as the other adapters: at least one integer digit and no
     * grouping, so 0.456 gives 0.46.
     */
    private String getNums(double val) {
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(val);
    }
}
