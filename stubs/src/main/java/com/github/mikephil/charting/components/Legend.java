// Stand-in for MPAndroidChart's Legend (the library is not served): whether and how the series names are shown.
// Written from its callers.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
