/* Stand-in for EasySignSeekBar's SignSeekBar: a bar that shows a progress between a minimum and a maximum, with a
   thumb and the progress value written above it; the values are set through getConfigBuilder()...build(). */
package com.zhouyou.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike the library's bar, this one handles no touch, so the user cannot drag the thumb; only
 * getConfigBuilder()...build() moves it, and no progress listener is offered.
 */
public class SignSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;

    public SignSeekBar(Context context) {
        this(context, null);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
    }

    public SignConfigBuilder getConfigBuilder() {
        return new SignConfigBuilder(this, min, max, progress);
    }

    void config(float min, float max, float progress) {
        this.min = min;
        this.max = max;
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (40 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float thumb = 6 * density;
        float left = getPaddingLeft() + thumb;
        float right = getWidth() - getPaddingRight() - thumb;
        float y = getHeight() - getPaddingBottom() - thumb - 2 * density;
        float shown = Math.max(min, Math.min(max, progress));
        float x = max > min ? left + (right - left) * (shown - min) / (max - min) : left;
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(Color.parseColor("#2F7DE1"));
        canvas.drawLine(left, y, x, y, paint);
        canvas.drawCircle(x, y, thumb, paint);
        String text = progress == (long) progress ? String.valueOf((long) progress) : String.valueOf(progress);
        float textX = Math.max(getPaddingLeft(), Math.min(x - paint.measureText(text) / 2,
                getWidth() - getPaddingRight() - paint.measureText(text)));
        paint.setColor(Color.DKGRAY);
        canvas.drawText(text, textX, y - thumb - 4 * density, paint);
    }
}
