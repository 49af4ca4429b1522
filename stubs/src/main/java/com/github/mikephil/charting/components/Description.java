// Stand-in for MPAndroidChart's Description (the library is not served): the small text drawn in a chart's corner.
// Written from its callers.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
