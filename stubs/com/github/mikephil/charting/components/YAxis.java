/* Stand-in for MPAndroidChart's YAxis: the axis settings of AxisBase only (nothing drawn). */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
