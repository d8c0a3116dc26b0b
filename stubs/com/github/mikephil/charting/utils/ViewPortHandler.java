/* Stand-in for MPAndroidChart's ViewPortHandler: only a parameter type of IValueFormatter here; holds nothing. */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
