/*
 * Immutable value of three durations, light, deep and sober time, whose equality, hash code and
 * text all use every field.
 */
package com.dradanor.orunningplus.manager;

/**
 * 一个时间段的总时长
 */
public final class SleepSegmentTotals {
    public final int lightTime;
    public final int deepTime;
    public final int soberTime;

    public SleepSegmentTotals(int lightTime, int deepTime, int soberTime) {
        this.lightTime = lightTime;
        this.deepTime = deepTime;
        this.soberTime = soberTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof SleepSegmentTotals)) return false;
        SleepSegmentTotals that = (SleepSegmentTotals) other;
        return lightTime == that.lightTime &&
                deepTime == that.deepTime &&
                soberTime == that.soberTime;
    }

    @Override
    public int hashCode() {
        // Fields are combined with factor 31 in declaration order; for example (1, 2, 3) gives
        // (1*31+2)*31+3 = 1026.
        int result = Integer.hashCode(lightTime);
        result = 31 * result + Integer.hashCode(deepTime);
        result = 31 * result + Integer.hashCode(soberTime);
        return result;
    }

    @Override
    public String toString() {
        // Example output: SleepSegmentTotle(lightTime=1, deepTime=2, soberTime=3).
        return "SleepSegmentTotle(" +
                "lightTime=" + lightTime +
                ", deepTime=" + deepTime +
                ", soberTime=" + soberTime +
                ")";
    }
}
