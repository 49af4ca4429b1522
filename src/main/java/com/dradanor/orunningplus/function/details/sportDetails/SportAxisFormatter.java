/*
 * Formats numbers on sport chart axes, with the constructor index picking one fixed rule per
 * chart. Index 0 scales by 60, indexes 1 to 3 use DateUtils.formatTime on the truncated value, and
 * index 4 scales by 100. Indexes 6 and 11 give an empty label, and every other index builds a
 * minutes:seconds text from the value times ten. Numeric results are truncated toward zero before
 * they become text.
 */
package com.dradanor.orunningplus.function.details.sportDetails;

import com.dradanor.orunningplus.utils.DateFormats;
import com.dradanor.orunningplus.utils.DateUtils;

import java.text.SimpleDateFormat;

public final class SportAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    /**
     * Chosen once at construction. No index value is rejected, since every value not listed falls
     * to the default "m:ss" rule.
     */
    public final int index;

    public SportAxisFormatter(int index) {
        this.index = index;
    }

    @Override
    public final String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
        switch (this.index) {
            case 0:
                // Value 1.5 gives 1.5 * 60 = 90.0, printed as "90". Value 1.51 gives 90.6, which
                // is also printed as "90".
                return String.valueOf((int) (value * 60.0f));
            case 1:
                SimpleDateFormat format = DateFormats.dateFormat;
                // The fraction is dropped before formatting, so 3.9 is passed as 3.
                return DateUtils.formatTime((int) value);
            case 2:
                SimpleDateFormat format2 = DateFormats.dateFormat;
                return DateUtils.formatTime((int) value);
            case 3:
                SimpleDateFormat format3 = DateFormats.dateFormat;
                return DateUtils.formatTime((int) value);
            case 4:
                // Value 0.25 gives "25". Because the product is a float, a result that lands just
                // under a whole number is truncated to the lower integer.
                return String.valueOf((int) (value * 100.0f));
            case 5:
                // For example, 12.5 * 10 = 125 seconds, floor(125 / 60) = 2 minutes and 125 % 60 =
                // 5, padded to "05", so the label reads "2:05".
                float seconds = value * 10.0f;
                // Minutes are not wrapped into hours: value 1000 gives 10000 seconds and the label
                // "166:40".
                int floor = (int) Math.floor(seconds / 60.0d);
                StringBuilder sb = new StringBuilder();
                String valueOf = String.valueOf((int) (seconds % 60.0f));
                // Only single-digit seconds are padded. A negative value such as -1 gives -10
                // seconds, floor(-0.17) = -1 and remainder -10, printed as "-1:-10".
                if (valueOf.length() < 2) {
                    valueOf = "0".concat(valueOf);
                }
                sb.append(floor);
                sb.append(":");
                sb.append(valueOf);
                return sb.toString();
            case 6:
                float seconds2 = value * 10.0f;
                Math.floor(seconds2 / 60.0d);
                String.valueOf((int) (seconds2 % 60.0f)).length();
                // Index 6 always returns an empty label, so that axis shows no text at any
                // position.
                return "";
            case 9:
                // Indexes 7 to 10 and 12 onward (7 and 8 through default) use the same two-digit
                // "m:ss" rule as index 5.
                float seconds5 = value * 10.0f;
                int floor5 = (int) Math.floor(seconds5 / 60.0d);
                StringBuilder sb5 = new StringBuilder();
                String valueOf5 = String.valueOf((int) (seconds5 % 60.0f));
                if (valueOf5.length() < 2) {
                    valueOf5 = "0".concat(valueOf5);
                }
                sb5.append(floor5);
                sb5.append(":");
                sb5.append(valueOf5);
                return sb5.toString();
            case 10:
                float seconds6 = value * 10.0f;
                int floor6 = (int) Math.floor(seconds6 / 60.0d);
                StringBuilder sb6 = new StringBuilder();
                String valueOf6 = String.valueOf((int) (seconds6 % 60.0f));
                if (valueOf6.length() < 2) {
                    valueOf6 = "0".concat(valueOf6);
                }
                sb6.append(floor6);
                sb6.append(":");
                sb6.append(valueOf6);
                return sb6.toString();
            case 11:
                float seconds7 = value * 10.0f;
                Math.floor(seconds7 / 60.0d);
                String.valueOf((int) (seconds7 % 60.0f)).length();
                // Index 11 also always yields an empty label, like index 6.
                return "";
            case 12:
                float seconds8 = value * 10.0f;
                int floor8 = (int) Math.floor(seconds8 / 60.0d);
                StringBuilder sb8 = new StringBuilder();
                String valueOf8 = String.valueOf((int) (seconds8 % 60.0f));
                if (valueOf8.length() < 2) {
                    valueOf8 = "0".concat(valueOf8);
                }
                sb8.append(floor8);
                sb8.append(":");
                sb8.append(valueOf8);
                return sb8.toString();
            case 13:
                float seconds9 = value * 10.0f;
                int floor9 = (int) Math.floor(seconds9 / 60.0d);
                StringBuilder sb9 = new StringBuilder();
                String valueOf9 = String.valueOf((int) (seconds9 % 60.0f));
                if (valueOf9.length() < 2) {
                    valueOf9 = "0".concat(valueOf9);
                }
                sb9.append(floor9);
                sb9.append(":");
                sb9.append(valueOf9);
                return sb9.toString();
            case 14:
                float seconds10 = value * 10.0f;
                int floor10 = (int) Math.floor(seconds10 / 60.0d);
                StringBuilder sb10 = new StringBuilder();
                String valueOf10 = String.valueOf((int) (seconds10 % 60.0f));
                if (valueOf10.length() < 2) {
                    valueOf10 = "0".concat(valueOf10);
                }
                sb10.append(floor10);
                sb10.append(":");
                sb10.append(valueOf10);
                return sb10.toString();
            default:
                float seconds11 = value * 10.0f;
                int floor11 = (int) Math.floor(seconds11 / 60.0d);
                StringBuilder sb11 = new StringBuilder();
                String valueOf11 = String.valueOf((int) (seconds11 % 60.0f));
                if (valueOf11.length() < 2) {
                    valueOf11 = "0".concat(valueOf11);
                }
                sb11.append(floor11);
                sb11.append(":");
                sb11.append(valueOf11);
                return sb11.toString();
        }
    }
}
