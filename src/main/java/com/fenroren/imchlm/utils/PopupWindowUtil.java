package com.fenroren.imchlm.utils;

import android.util.DisplayMetrics;
import android.view.View;

/** Where to show a popup beside its anchor view. */
public class PopupWindowUtil {

    /**
     * The screen position {x, y} of a popup with this content: at the anchor's left edge, below the anchor when the
     * content fits under it, else above it; moved left as far as needed to stay on the screen.
     */
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        int[] anchor = new int[2];
        anchorView.getLocationOnScreen(anchor);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        DisplayMetrics screen = anchorView.getResources().getDisplayMetrics();
        int below = anchor[1] + anchorView.getHeight();
        int y = below + height <= screen.heightPixels ? below : anchor[1] - height;
        int x = Math.max(0, Math.min(anchor[0], screen.widthPixels - width));
        return new int[]{x, y};
    }
}
