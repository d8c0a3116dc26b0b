package com.fenroren.imchlm.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenroren.imchlm.R;

/**
 * Tells the helper how much their cut took off a friend's bargain order; its button goes on to the listener.
 */
public class HelpBeagrainDialog extends Dialog {

    public interface MyHelpListener {
        void ensure();
    }

    public HelpBeagrainDialog(Context context, String bargainPrice, final MyHelpListener listener) {
        super(context);
        setContentView(R.layout.dialog_help_beagrain);
        ((TextView) findViewById(R.id.help_beagrain_price)).setText("您帮好友砍掉了" + bargainPrice + "元");
        findViewById(R.id.help_beagrain_ensure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.ensure();
            }
        });
    }
}
