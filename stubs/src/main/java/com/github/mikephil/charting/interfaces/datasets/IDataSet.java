// Stand-in for MPAndroidChart's IDataSet (the library is not served): what a chart reads from one series. Written from its callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    int getEntryCount();
    T getEntryForIndex(int index);
    int getEntryIndex(Entry e);
    String getLabel();
    int getColor();
    int getColor(int index);
    boolean isHighlightEnabled();
    void setHighlightEnabled(boolean enabled);
    boolean isDrawValuesEnabled();
    void setDrawValues(boolean enabled);
    float getYMin();
    float getYMax();
    void setValueTextColor(int color);
    void setValueTextSize(float size);
    void setValueFormatter(com.github.mikephil.charting.formatter.ValueFormatter formatter);
    com.github.mikephil.charting.formatter.ValueFormatter getValueFormatter();
}
