/* Stand-in for EasyRecyclerView's BaseViewHolder: a ViewHolder that inflates its layout and is handed its item through
   setData; it knows the adapter that made it. */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    RecyclerArrayAdapter ownerAdapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public void setData(M data) {
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    @SuppressWarnings("unchecked")
    protected <A extends RecyclerView.Adapter> A getOwnerAdapter() {
        return (A) ownerAdapter;
    }

    /** The item's index in the adapter's data, not counting the header views. */
    protected int getDataPosition() {
        int position = getAdapterPosition();
        return ownerAdapter == null || position == RecyclerView.NO_POSITION
                ? position : position - ownerAdapter.getHeaderCount();
    }
}
