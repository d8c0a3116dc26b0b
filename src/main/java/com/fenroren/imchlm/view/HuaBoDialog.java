/*
 * Collects the account that devices are transferred to, plus a flag taken from a check box. The
 * views are looked up in onCreate, once the dialog is first shown. Confirming with a blank account
 * shows a toast and keeps the dialog open. Otherwise the dialog dismisses and passes the trimmed
 * account and "cc" or "dd" to the listener.
 */
package com.fenroren.imchlm.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.fenroren.imchlm.R;

/**
 * Asks for the account (phone number) that the chosen devices are transferred to, and whether the transfer changes
 * them over ("cc") or not ("dd"); confirming hands both to the listener.
 */
public class HuaBoDialog extends Dialog {

    public interface HuaBoListener {
        void ensure(String brAccount, String flag);
    }

    /**
     * Called only from the confirm button and never on cancel, so cancelling reports nothing.
     */
    private final HuaBoListener listener;

    public HuaBoDialog(Context context, HuaBoListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hua_bo);
        final EditText account = findViewById(R.id.et_account_hb);
        final CheckBox change = findViewById(R.id.cb_change_hb);
        findViewById(R.id.tv_cancel_hb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_ensure_hb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String brAccount = account.getText().toString().trim();
                // Only emptiness after trimming is checked. For example, " 138 " passes as "138",
                // while input of blanks alone only raises the toast.
                if (brAccount.isEmpty()) {
                    Toast.makeText(getContext(), "请输入对方账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                dismiss();
                // The check box is read at the moment of confirming: checked gives "cc", unchecked
                // gives "dd".
                listener.ensure(brAccount, change.isChecked() ? "cc" : "dd");
            }
        });
    }
}
