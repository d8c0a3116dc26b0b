/*
 * Renders one row per TxListBean, each holding a nested vertical RecyclerView that lists that
 * bean's entries through a Tx6Adapter. The outer position is handed to Tx6Adapter, which indexes
 * the same shared list with it, so both adapters read the same list contents. Each row's header
 * block mll is hidden on every bind.
 */
package com.fenroren.imchlm.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroren.imchlm.R;
import com.fenroren.imchlm.activity.bean.TxListBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Tx5Adapter extends RecyclerView.Adapter<Tx5Adapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<TxListBean> datas;

    public Tx5Adapter(Context mContext, ArrayList<TxListBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(mContext).inflate(R.layout.txmx_item, viewGroup, false);
        return new MyViewHolder(item);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewholder, final int i) {
        viewholder.mll.setVisibility(View.GONE);
        // A new layout manager and a new Tx6Adapter are made on every bind. A recycled holder's
        // nested list therefore switches to the entries of the bean at position i rather than the
        // row it showed before.
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        viewholder.mRv.setLayoutManager(llm);
        Tx6Adapter adapter = new Tx6Adapter(mContext, datas, i);
        viewholder.mRv.setAdapter(adapter);
    }

    private String getNums(double val) {
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(val);
    }

    @Override
    public int getItemCount() {
        // The row count equals the number of beans, one nested list each.
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTime, mInCome, mZc;
        private RecyclerView mRv;
        private LinearLayout mll;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTime = itemView.findViewById(R.id.time_month);
            mRv = itemView.findViewById(R.id.rv_mx);
            mll = itemView.findViewById(R.id.ll);
            mInCome = itemView.findViewById(R.id.income_month);
            mZc = itemView.findViewById(R.id.expend_month);
        }
    }
}
