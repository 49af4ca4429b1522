/*
 * Turns chart x-axis positions into text labels from a fixed array, with the constructor index
 * choosing how a position maps to an array slot. Indexes 0 and 2 give one label to every three
 * units, and all other indexes look up one label per unit.
 */
package com.dradanor.orunningplus.function.details.oslSleepDetails.month;


public final class OslSleepMonthAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public final int index;
    public final String[] labels;

    public OslSleepMonthAxisFormatter(int i, String[] strArr) {
        this.index = i;
        this.labels = strArr;
    }

    // Falls back to the raw value when no label exists for the position
    @Override
    public final String getAxisLabel(float f, com.github.mikephil.charting.components.AxisBase axis) {
        // For indexes 0 and 2, value 7.5 becomes 7.5 / 3 = 2.5 and is truncated to slot 2. A value
        // of 8.9 also lands in slot 2, so positions 6 up to just under 9 share one label.
        switch (this.index) {
            case 0:
                String[] strArr = this.labels;
                String label = (String) kotlin.collections.ArraysKt.getOrNull(strArr, (int) (f / 3.0f));
                if (label == null) {
                    return String.valueOf(f);
                }
                return label;
            case 1:
                // The cast truncates toward zero, so 4.9 reads slot 4 and -0.5 reads slot 0. A
                // value of -1.2 gives slot -1, which getOrNull answers with null, so the label
                // becomes "-1.2".
                String label2 = (String) kotlin.collections.ArraysKt.getOrNull(this.labels, (int) f);
                return label2 == null ? String.valueOf(f) : label2;
            case 2:
                String label3 = (String) kotlin.collections.ArraysKt.getOrNull(this.labels, (int) (f / 3.0f));
                return label3 == null ? String.valueOf(f) : label3;
            case 3:
                String label4 = (String) kotlin.collections.ArraysKt.getOrNull(this.labels, (int) f);
                return label4 == null ? String.valueOf(f) : label4;
            case 4:
                String label5 = (String) kotlin.collections.ArraysKt.getOrNull(this.labels, (int) f);
                return label5 == null ? String.valueOf(f) : label5;
            case 5:
                String label6 = (String) kotlin.collections.ArraysKt.getOrNull(this.labels, (int) f);
                return label6 == null ? String.valueOf(f) : label6;
            case 6:
                String label7 = (String) kotlin.collections.ArraysKt.getOrNull(this.labels, (int) f);
                return label7 == null ? String.valueOf(f) : label7;
            case 7:
                String label8 = (String) kotlin.collections.ArraysKt.getOrNull(this.labels, (int) f);
                return label8 == null ? String.valueOf(f) : label8;
            case 8:
                String label9 = (String) kotlin.collections.ArraysKt.getOrNull(this.labels, (int) f);
                return label9 == null ? String.valueOf(f) : label9;
            // Indexes 9 and above and all negative indexes take this per-unit lookup.
            default:
                String label10 = (String) kotlin.collections.ArraysKt.getOrNull(this.labels, (int) f);
                return label10 == null ? String.valueOf(f) : label10;
        }
    }
}
