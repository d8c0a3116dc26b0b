/* Stand-in for MPAndroidChart's chart Description: only its enabled flag (nothing drawn). */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
