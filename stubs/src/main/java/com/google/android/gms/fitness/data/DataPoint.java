// Stand-in for Google Fit's DataPoint (play-services-fitness is not served): one reading over a time interval.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

/**
 * One reading over a time span, kept in nanoseconds. Unlike Google Fit, builder ignores its
 * source, and setField takes any field without checking it against a data type.
 */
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

    private final java.util.Map<Field, Number> values = new java.util.HashMap<>();

    /** The value set for [field], or null. */
    public Number getValue(Field field) {
        return values.get(field);
    }

    public static Builder builder(DataSource source) {
        return new Builder();
    }

    /** Builds one reading: its values and its time interval. */
    public static final class Builder {
        private final java.util.Map<Field, Number> values = new java.util.HashMap<>();
        private long start;
        private long end;
        private TimeUnit unit = TimeUnit.MILLISECONDS;

        public Builder setField(Field field, int value) {
            values.put(field, value);
            return this;
        }

        public Builder setField(Field field, float value) {
            values.put(field, value);
            return this;
        }

        public Builder setTimeInterval(long start, long end, TimeUnit unit) {
            this.start = start;
            this.end = end;
            this.unit = unit;
            return this;
        }

        public DataPoint build() {
            DataPoint point = new DataPoint(start, end, unit);
            point.values.putAll(values);
            return point;
        }
    }
}
