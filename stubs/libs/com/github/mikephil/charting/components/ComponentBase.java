// Stand-in for MPAndroidChart (JitPack only, not served by any registry): a part of the chart
// that can be switched off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
