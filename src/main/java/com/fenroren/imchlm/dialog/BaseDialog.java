package com.fenroren.imchlm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * A plain dialog without a title whose width is a share of the screen's.
 */
public class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Sets the dialog's width to this share of the screen width, e.g. .8f for four fifths. */
    public void setWidthScale(float scale) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * scale);
            window.setAttributes(params);
        }
    }
}
