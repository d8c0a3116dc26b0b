/*
 * Builds a dialog in code with a spinner above a loading label, padded on every side.
 * OkGoStringCallBack shows one in onStart when asked and dismisses it in onFinish.
 */
package com.fenroren.imchlm.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog shown while a request runs.
 */
public class Loads extends Dialog {

    public Loads(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels by the screen density, with the fraction dropped.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        box.addView(text);
        setContentView(box);
        // Touching outside won't close it, but the dialog stays cancelable, so the back key still
        // can.
        setCanceledOnTouchOutside(false);
    }
}
