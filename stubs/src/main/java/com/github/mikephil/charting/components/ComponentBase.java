// Stand-in for MPAndroidChart's ComponentBase (the library is not served): the on/off switch, text colour and size
// shared by axes, legend and description. Written from its callers.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    protected float mTextSize = 10f;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;

    public boolean isEnabled() { return mEnabled; }
    public void setEnabled(boolean enabled) { this.mEnabled = enabled; }
    public int getTextColor() { return mTextColor; }
    public void setTextColor(int color) { this.mTextColor = color; }
    public float getTextSize() { return mTextSize; }
    public void setTextSize(float size) { this.mTextSize = size; }
    public float getXOffset() { return mXOffset; }
    public void setXOffset(float offset) { this.mXOffset = offset; }
    public float getYOffset() { return mYOffset; }
    public void setYOffset(float offset) { this.mYOffset = offset; }
    /** Both label offsets at once (the pace chart's call). */
    public void setLabelOffsets(float xOffset, float yOffset) { setXOffset(xOffset); setYOffset(yOffset); }
}
