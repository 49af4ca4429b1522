// Stand-in for MPAndroidChart's IPieDataSet (the library is not served): a series of pie slices. Written from its callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {
}
