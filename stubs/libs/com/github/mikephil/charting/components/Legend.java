// Stand-in for MPAndroidChart (JitPack only, not served by any registry). The app only switches
// the legend off; this stand-in draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
