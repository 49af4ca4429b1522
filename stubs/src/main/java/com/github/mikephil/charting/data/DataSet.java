// Stand-in for MPAndroidChart's DataSet (the library is not served): a labelled list of entries with its colours and
// drawing flags. Written from its callers.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mEntries;
    private String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean highlightEnabled = true;
    private boolean drawValues = true;
    private int valueTextColor = Color.BLACK;
    /**
     * Starts at 10 here, where the library's data sets start at a value text size of 17.
     */
    private float valueTextSize = 10f;
    private com.github.mikephil.charting.formatter.ValueFormatter valueFormatter;

    /**
     * Start at 8 and 3 here; the library leaves both NaN so the legend's own sizes apply.
     */
    private float formSize = 8f;
    private float formLineWidth = 3f;

    public DataSet(List<T> entries, String label) {
        this.mEntries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getValues() { return mEntries; }

    public void setValues(List<T> values) {
        this.mEntries = values == null ? new ArrayList<>() : values;
    }

    @Override public int getEntryCount() { return mEntries.size(); }
    @Override public T getEntryForIndex(int index) { return mEntries.get(index); }
    @Override public int getEntryIndex(Entry e) { return mEntries.indexOf(e); }
    @Override public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }

    public void addEntry(T e) { mEntries.add(e); }
    public void clear() { mEntries.clear(); }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public void setColors(int... colors) {
        this.colors.clear();
        for (int c : colors) this.colors.add(c);
    }

    public List<Integer> getColors() { return colors; }
    @Override public int getColor() { return colors.get(0); }
    @Override public int getColor(int index) { return colors.get(index % colors.size()); }

    @Override public boolean isHighlightEnabled() { return highlightEnabled; }
    @Override public void setHighlightEnabled(boolean enabled) { this.highlightEnabled = enabled; }
    @Override public boolean isDrawValuesEnabled() { return drawValues; }
    @Override public void setDrawValues(boolean enabled) { this.drawValues = enabled; }
    public int getValueTextColor() { return valueTextColor; }
    public void setValueTextColor(int color) { this.valueTextColor = color; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextSize(float size) { this.valueTextSize = size; }
    @Override public void setValueFormatter(com.github.mikephil.charting.formatter.ValueFormatter formatter) { this.valueFormatter = formatter; }
    @Override public com.github.mikephil.charting.formatter.ValueFormatter getValueFormatter() { return valueFormatter; }
    /** The size and the line width of the set's mark in the legend. */
    public void setFormSize(float size) { this.formSize = size; }
    public float getFormSize() { return formSize; }
    public void setFormLineWidth(float width) { this.formLineWidth = width; }
    public float getFormLineWidth() { return formLineWidth; }

    @Override
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : mEntries) min = Math.min(min, e.getY());
        // An empty set gives 0 here, while the library's DataSet then keeps Float.MAX_VALUE as its
        // minimum.
        return mEntries.isEmpty() ? 0f : min;
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mEntries) max = Math.max(max, e.getY());
        // An empty set gives 0 here, while the library's DataSet then keeps -Float.MAX_VALUE as
        // its maximum.
        return mEntries.isEmpty() ? 0f : max;
    }
}
