/* Stand-in for MPAndroidChart's ComponentBase: the enabled flag shared by chart parts (kept, nothing drawn). */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
