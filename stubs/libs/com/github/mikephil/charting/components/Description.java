// Stand-in for MPAndroidChart (JitPack only, not served by any registry). The app only switches
// the description off and sets no text, so this stand-in draws none.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
