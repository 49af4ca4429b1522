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
}
