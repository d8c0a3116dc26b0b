/*
 * Supplies header views for a StickyHeaderDecoration over a list of TxListBean, each header
 * showing the month, total income and total cashed out from the bean's vo. getHeaderId gives every
 * position its own header. Binding hides the content block mLl when an item shares its month with
 * the item just before it, so only the first item of each month shows the totals. getNums formats
 * the amounts to two decimals.
 */
package com.fenroren.imchlm.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.decoration.StickyHeaderDecoration;
import com.fenroren.imchlm.R;
import com.fenroren.imchlm.activity.bean.TxListBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class StickyHeaderAdapter implements StickyHeaderDecoration.IStickyHeaderAdapter<StickyHeaderAdapter.HeaderHolder> {

    private ArrayList<TxListBean> datas;
    private LayoutInflater mInflater;

    public StickyHeaderAdapter(ArrayList<TxListBean> datas, Context mContext) {
        this.datas = datas;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        View item = mInflater.inflate(R.layout.header_item, viewGroup, false);
        return new HeaderHolder(item);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int i) {
        viewholder.mTimeMonth.setText(datas.get(i).getVo().getMonth());

        viewholder.income_month.setText("总收入: ¥ " + getNums(datas.get(i).getVo().getIncomeAmount()));

        viewholder.expend_month.setText("累计提现: ¥ " + getNums(datas.get(i).getVo().getCashAmount()));
        // Example: months A, A, B at positions 0, 1, 2 show, hide and show the block. Position 0
        // has no predecessor and always shows it. getMonth must be non-null from position 1 on.
        if (i > 0) {
            if (datas.get(i).getVo().getMonth().equals(datas.get(i - 1).getVo().getMonth())) {
                viewholder.mLl.setVisibility(View.GONE);
            } else {
                viewholder.mLl.setVisibility(View.VISIBLE);
            }
        } else {
            viewholder.mLl.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The pattern keeps at least one integer digit and exactly two decimals, with no grouping. For
     * example, 1234.5 becomes 1234.50 and 0.5 becomes 0.50.
     */
    private String getNums(double val) {
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(val);
    }

    @Override
    public long getHeaderId(int position) {
        return position;
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView mTimeMonth;
        public TextView income_month, expend_month;
        public LinearLayout mLl;

        public HeaderHolder(View itemView) {
            super(itemView);
            mTimeMonth = itemView.findViewById(R.id.time_month2);
            income_month = itemView.findViewById(R.id.income_month2);
            expend_month = itemView.findViewById(R.id.expend_month2);
            mLl = itemView.findViewById(R.id.lls2);
        }

    }
}
