/*
 * An EditText that hands its whole text to the OnBackData listener each time an edit leaves
 * exactly six characters. Shorter or longer text does nothing.
 */
package com.fenroren.imchlm.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The withdraw password field: once all six digits are typed it hands them to the OnBackData listener.
 */
public class MyEditTest extends EditText {

    public static final int LENGTH = 6;

    private OnBackData backData;

    /**
     * The only constructor takes XML attributes, which is the one layout inflation calls.
     */
    public MyEditTest(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires again on any later edit that returns the length to six, for example
                // deleting one digit and typing another. With no listener set, the text is
                // ignored.
                if (s.length() == LENGTH && backData != null) {
                    backData.onDataBack(s.toString());
                }
            }
        });
    }

    public void setBackData(OnBackData backData) {
        this.backData = backData;
    }

    public interface OnBackData {
        void onDataBack(String result);
    }
}
