// Stand-in for MPAndroidChart's LineDataProvider (the library is not served): the chart a fill formatter asks about.
// Written from its callers.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();
}
