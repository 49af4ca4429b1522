// Stand-in for MPAndroidChart's PieDataSet (the library is not served): the slices of a pie. Written from its callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    private float sliceSpace;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setSliceSpace(float space) { this.sliceSpace = space; }
    public float getSliceSpace() { return sliceSpace; }
}
