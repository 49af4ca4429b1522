// Stand-in for MPAndroidChart's OnChartValueSelectedListener (the library is not served): told when a tap picks a
// point or picks nothing. Written from its callers.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
