/*
 * Keeps the remaining seconds in one field. setTime fills it and redraws. start posts tick one
 * second later, and each tick takes one second off, redraws and posts itself again until zero.
 */
package com.fenroren.imchlm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * The time left on a bargain, as "HH:MM:SS", counting down by the second once started and stopping at zero.
 */
public class SnapUpCountDownTimerView extends TextView {

    private long secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // At zero, tick stops without reposting, so the text rests on 00:00:00.
            if (secondsLeft > 0) {
                secondsLeft--;
                show();
                postDelayed(this, 1000);
            }
        }
    };

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(int hours, int minutes, int seconds) {
        secondsLeft = hours * 3600L + minutes * 60L + seconds;
        show();
    }

    public void start() {
        // Removing any pending tick first stops repeated start calls from running two chains that
        // would count down twice as fast.
        removeCallbacks(tick);
        postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    private void show() {
        // Hours aren't capped, so for example 90061 seconds shows as 25:01:01.
        setText(String.format(Locale.US, "%02d:%02d:%02d", secondsLeft / 3600, secondsLeft / 60 % 60, secondsLeft % 60));
    }
}
