// Stand-in for Google Fit's DataPoint (play-services-fitness is not served): one reading over a time interval.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final long startNanos;
    private final long endNanos;

    public DataPoint(long start, long end, TimeUnit unit) {
        this.startNanos = unit.toNanos(start);
        this.endNanos = unit.toNanos(end);
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endNanos, TimeUnit.NANOSECONDS);
    }
}
