/* Stand-in for Android-PickerView's OptionsPickerView: a dialog at the bottom of the screen with a cancel button, the
   title and a confirm button above up to three linked lists (the second and third list follow the choice in the one
   before). An item shows getPickerViewText() when it is an IPickerViewData, else toString(). Touching an item chooses
   it and reports onOptionsSelectChanged; confirm reports onOptionsSelect and closes the dialog. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * setPicker stores the lists, resets the three indexes and drops the dialog, so the next show()
 * builds a new one with one, two or three columns, depending on which lists are non-null. Each
 * ColumnAdapter asks columnItems for its list under the current choice. choose() resets the later
 * columns to 0 and refreshes every adapter, and that is what makes the columns follow one another.
 * A sub-list that is missing shows as an empty column.
 */
public class OptionsPickerView<T> {

    private final PickerOptions options;
    private List<? extends T> items1 = Collections.emptyList();
    private List<? extends List<? extends T>> items2;
    private List<? extends List<? extends List<? extends T>>> items3;
    private final int[] selected = new int[3];
    private final ListView[] columns = new ListView[3];
    private Dialog dialog;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    public void setPicker(List<? extends T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        selected[0] = 0;
        selected[1] = 0;
        selected[2] = 0;
        dialog = null;
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        refresh();
        dialog.show();
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** The items of a column under the current choice in the columns before it. */
    private List<? extends T> columnItems(int column) {
        List<? extends T> items = null;
        if (column == 0) {
            items = items1;
        } else if (column == 1 && items2 != null && selected[0] < items2.size()) {
            items = items2.get(selected[0]);
        } else if (column == 2 && items3 != null && selected[0] < items3.size()
                && selected[1] < items3.get(selected[0]).size()) {
            items = items3.get(selected[0]).get(selected[1]);
        }
        return items == null ? Collections.<T>emptyList() : items;
    }

    private String text(int column, Object item) {
        String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        String label = options.labels[column];
        return label == null ? text : text + label;
    }

    private Dialog createDialog() {
        Arrays.fill(columns, null);
        Dialog dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp(12);

        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);

        LinearLayout bar = new LinearLayout(options.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", options.cancelColor, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = barText(options.titleText, options.titleColor, padding);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText("确定", options.submitColor, padding);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.selectListener != null) {
                    // Columns that are not shown, and columns left untouched, report index 0.
                    options.selectListener.onOptionsSelect(selected[0], selected[1], selected[2], v);
                }
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout lists = new LinearLayout(options.context);
        int count = items3 != null ? 3 : items2 != null ? 2 : 1;
        for (int i = 0; i < count; i++) {
            final int column = i;
            // Android-PickerView draws each column as a scrolling wheel whose centred item is the
            // choice. This stub uses a plain ListView instead, where an item is chosen only by
            // touching it.
            ListView list = new ListView(options.context);
            list.setDivider(new ColorDrawable(options.dividerColor));
            list.setDividerHeight(1);
            list.setAdapter(new ColumnAdapter(column));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    choose(column, position);
                }
            });
            columns[i] = list;
            lists.addView(list, new LinearLayout.LayoutParams(0, dp(220), 1f));
        }
        root.addView(lists);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private TextView barText(String text, int color, int padding) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private void choose(int column, int position) {
        selected[column] = position;
        for (int i = column + 1; i < 3; i++) {
            selected[i] = 0;
        }
        refresh();
        if (options.changeListener != null) {
            options.changeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
        }
    }

    private void refresh() {
        for (ListView column : columns) {
            if (column != null) {
                ((BaseAdapter) column.getAdapter()).notifyDataSetChanged();
            }
        }
    }

    private int dp(int value) {
        return (int) (value * options.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private class ColumnAdapter extends BaseAdapter {
        private final int column;

        ColumnAdapter(int column) {
            this.column = column;
        }

        @Override
        public int getCount() {
            return columnItems(column).size();
        }

        @Override
        public Object getItem(int position) {
            return columnItems(column).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(options.context);
            view.setText(text(column, getItem(position)));
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize);
            view.setPadding(0, dp(8), 0, dp(8));
            view.setTextColor(position == selected[column] ? options.textColorCenter : options.textColorOut);
            return view;
        }
    }
}
