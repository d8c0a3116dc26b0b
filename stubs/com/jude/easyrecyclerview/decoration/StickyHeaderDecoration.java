/* Stand-in for EasyRecyclerView's StickyHeaderDecoration: draws a header, made by an IStickyHeaderAdapter, above each
   row that starts a new header id, and keeps the header of the top row pinned at the top of the list. */
package com.jude.easyrecyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashMap;
import java.util.Map;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public interface IStickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
        long getHeaderId(int position);

        T onCreateHeaderViewHolder(ViewGroup parent);

        void onBindHeaderViewHolder(T viewholder, int position);
    }

    private final IStickyHeaderAdapter adapter;
    private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();
    private boolean includeHeader;

    public StickyHeaderDecoration(IStickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    /** Whether the list adapter's own header views count as positions of the sticky header adapter. */
    public void setIncludeHeader(boolean includeHeader) {
        this.includeHeader = includeHeader;
    }

    /** The position handed to the sticky header adapter for a row, or -1 for a row without a header. */
    private int headerPosition(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter listAdapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || listAdapter == null) {
            return -1;
        }
        if (listAdapter instanceof RecyclerArrayAdapter) {
            RecyclerArrayAdapter arrayAdapter = (RecyclerArrayAdapter) listAdapter;
            int first = includeHeader ? 0 : arrayAdapter.getHeaderCount();
            position -= first;
            return position >= 0 && position < arrayAdapter.getHeaderCount() + arrayAdapter.getCount() - first
                    ? position : -1;
        }
        return position;
    }

    private boolean startsGroup(int position) {
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    @SuppressWarnings("unchecked")
    private View header(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headers.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            if (holder.itemView.getLayoutParams() == null) {
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            headers.put(id, holder);
        }
        adapter.onBindHeaderViewHolder(holder, position);
        View view = holder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = headerPosition(parent, view);
        int top = position >= 0 && startsGroup(position) ? header(parent, position).getHeight() : 0;
        outRect.set(0, top, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean pinned = false;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = headerPosition(parent, child);
            if (position < 0 || (pinned && !startsGroup(position))) {
                continue;
            }
            View header = header(parent, position);
            int top = (int) child.getY() - header.getHeight();
            if (!pinned) {
                pinned = true;
                top = Math.max(top, parent.getPaddingTop());
                int nextTop = nextHeaderTop(parent, i);
                if (nextTop != Integer.MAX_VALUE && top + header.getHeight() > nextTop) {
                    top = nextTop - header.getHeight();
                }
            }
            c.save();
            c.translate(parent.getPaddingLeft(), top);
            header.draw(c);
            c.restore();
        }
    }

    /** Where the next row's own header starts, so that the pinned header is pushed up by it. */
    private int nextHeaderTop(RecyclerView parent, int index) {
        for (int i = index + 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = headerPosition(parent, child);
            if (position >= 0 && startsGroup(position)) {
                return (int) child.getY() - header(parent, position).getHeight();
            }
        }
        return Integer.MAX_VALUE;
    }
}
