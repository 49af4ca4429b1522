// Stand-in for Google Fit's DataSet (play-services-fitness is not served): the data points to write.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet {
    private final List<DataPoint> dataPoints = new ArrayList<>();

    public DataSet(List<DataPoint> dataPoints) {
        this.dataPoints.addAll(dataPoints);
    }

    public List<DataPoint> getDataPoints() {
        return Collections.unmodifiableList(dataPoints);
    }

    public static Builder builder(DataSource source) {
        return new Builder();
    }

    /** Collects the data points of one data set. */
    public static final class Builder {
        private final List<DataPoint> points = new ArrayList<>();

        public Builder add(DataPoint point) {
            points.add(point);
            return this;
        }

        public DataSet build() {
            return new DataSet(points);
        }
    }
}
