// Stand-in for MPAndroidChart's Legend (the library is not served): whether and how the series names are shown.
// Written from its callers.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /**
     * A setting the weekly report's bar charts give their legend (value 1) under the library's
     * minified field name k; which public setting it stands for is not known here. It is held
     * only, since this stand-in draws no legend.
     */
    public int k;
}
