package com.fenroren.imchlm.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenroren.imchlm.R;

/**
 * Asks friends to help cut a bargain order's price: shows the amount cut so far and where to share the order; the
 * choice goes to the listener as "123" (WeChat chats) or "456" (Moments).
 */
public class HelpBargainDialog2 extends Dialog implements View.OnClickListener {

    public interface MyHelpListener2 {
        void ensure(String str);
    }

    private final MyHelpListener2 listener;

    public HelpBargainDialog2(Context context, String hasBargainPrice, MyHelpListener2 listener) {
        super(context);
        this.listener = listener;
        setContentView(R.layout.dialog_help_bargain2);
        ((TextView) findViewById(R.id.help_bargain_cut)).setText("已砍" + hasBargainPrice + "元，邀请好友帮你砍价");
        findViewById(R.id.help_bargain_wechat).setOnClickListener(this);
        findViewById(R.id.help_bargain_moments).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        listener.ensure(v.getId() == R.id.help_bargain_wechat ? "123" : "456");
    }
}
