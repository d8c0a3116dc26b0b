/*
 * Builds an AlertDialog with the message and two buttons. The cancel button has no listener, so it
 * only closes the dialog. The confirm button calls listener.ensure(), and AlertDialog closes
 * itself after either one.
 */
package com.fenroren.imchlm.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A question with 取消 (cancel) and 确定 (confirm); confirming calls the listener's ensure().
 */
public class ChoiceDialog extends AlertDialog {

    public ChoiceDialog(Context context, String message, final MyChoiceListener listener) {
        super(context);
        setMessage(message);
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
        setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.ensure();
            }
        });
    }

    public interface MyChoiceListener {
        void ensure();
    }
}
