/*
 * Holds one day's entry for a monthly sleep chart, made of a float day position, its list of
 * SleepData and a long time, with value-based equality over all three.
 */
package com.dradanor.orunningplus.function.details.sleepDetails.month;

import app.format.CommonUtils;

import com.dradanor.orunningplus.view.linChart.SleepData;

import java.util.ArrayList;

public final class SleepDate {
    public final float day;
    public final ArrayList<SleepData> data;
    public final long time;

    public SleepDate(float day, ArrayList<SleepData> data, long time) {
        this.day = day;
        this.data = data;
        this.time = time;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SleepDate)) {
            return false;
        }
        SleepDate sleepDate = (SleepDate) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. The data field
        // must not be null, because its equals is called directly.
        return Float.compare(this.day, sleepDate.day) == 0 && this.data.equals(sleepDate.data) && this.time == sleepDate.time;
    }

    @Override
    public final int hashCode() {
        // Equals ((hash(day) * 31 + hash(data)) * 31 + hash(time)), which covers the same three
        // fields that equals compares.
        return Long.hashCode(this.time) + ((this.data.hashCode() + (Float.hashCode(this.day) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return CommonUtils.appendLongString(new StringBuilder("sleepDate(day=").append(this.day).append(", data=").append(this.data).append(", time="), this.time, ")");
    }
}
