// Stand-in for MPAndroidChart's PieDataSet (the library is not served): the slices of a pie. Written from its callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    private float sliceSpace;
    private float valueLinePart1OffsetPercentage = 75f;
    private int valueLineColor = 0xff000000;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;

    /** Where a slice's value is drawn. */
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /**
     * Stored as given, whereas the library clamps the space to 0 through 20 dp and converts it to
     * pixels.
     */
    public void setSliceSpace(float space) { this.sliceSpace = space; }
    public float getSliceSpace() { return sliceSpace; }
    public void setValueLinePart1OffsetPercentage(float percent) { this.valueLinePart1OffsetPercentage = percent; }
    public float getValueLinePart1OffsetPercentage() { return valueLinePart1OffsetPercentage; }
    public void setValueLineColor(int color) { this.valueLineColor = color; }
    public int getValueLineColor() { return valueLineColor; }
    public void setYValuePosition(ValuePosition position) { this.yValuePosition = position; }
    public ValuePosition getYValuePosition() { return yValuePosition; }
}
