// Stand-in for MPAndroidChart (JitPack only, not served by any registry): a vertical axis, whose
// top may be fixed with setAxisMaxValue.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private Float axisMax;

    public void setAxisMaxValue(float max) {
        axisMax = max;
    }

    /** The fixed top of the axis, or null when it follows the data. */
    public Float getAxisMaxValue() {
        return axisMax;
    }
}
