// Stand-in for MPAndroidChart's IBarDataSet (the library is not served): a series of bars. Written from its callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
