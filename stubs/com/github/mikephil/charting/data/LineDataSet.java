/* Stand-in for MPAndroidChart's LineDataSet: the line's entries and settings, kept (nothing drawn). */
package com.github.mikephil.charting.data;

import java.util.Collections;
import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private int circleColor;
    private float lineWidth = 1f;

    // Callers pass lists of Entry subclasses (e.g. BarEntry); they are kept as a read-only view.
    public LineDataSet(List<? extends Entry> values, String label) {
        super(Collections.unmodifiableList(values), label);
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }
}
