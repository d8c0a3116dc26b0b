/* Stand-in for Android-PickerView's PickerOptions: the settings an OptionsPickerBuilder hands to its picker. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * OptionsPickerView reads these public fields each time it builds its dialog or a row, so the
 * values here are the defaults.
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener selectListener;
    public OnOptionsSelectChangeListener changeListener;
    public String titleText = "";
    public int dividerColor = Color.LTGRAY;
    public int textColorCenter = Color.BLACK;
    public int textColorOut = Color.GRAY;
    public int contentTextSize = 18;
    public int bgColor = Color.WHITE;
    public int titleColor = Color.BLACK;
    public int cancelColor = Color.parseColor("#2F7DE1");
    public int submitColor = Color.parseColor("#2F7DE1");
    public String[] labels = {"", "", ""};
}
