// Stand-in for Google Fit's DataType (play-services-fitness is not served; Google Fit is a cloud service): a named
// kind of fitness data. The app reads seven types through the minified field names e, F, j, H, p, G and m; which
// public Google Fit types those are can't be told from the app's code, so each is a distinct type named after its
// field here.
package com.google.android.gms.fitness.data;

public final class DataType {
    public static final DataType e = new DataType("e");
    public static final DataType F = new DataType("F");
    public static final DataType j = new DataType("j");
    public static final DataType H = new DataType("H");
    public static final DataType p = new DataType("p");
    public static final DataType G = new DataType("G");
    public static final DataType m = new DataType("m");
    /** The public Google Fit types GoogleFitHelper writes. */
    public static final DataType TYPE_HEART_RATE_BPM = new DataType("com.google.heart_rate.bpm");
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta");
    public static final DataType TYPE_DISTANCE_DELTA = new DataType("com.google.distance.delta");
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("com.google.calories.expended");

    private final String name;

    /** The OAuth scope that writes this type (rx.internal.util.SharedModeCallbacks addScope); Google Fit is not available here, so none. */
    public final String d;

    private DataType(String name) {
        this.name = name;
        this.d = null;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "DataType{" + name + "}";
    }
}
