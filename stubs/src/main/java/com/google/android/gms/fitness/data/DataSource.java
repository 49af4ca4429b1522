// Stand-in for Google Fit's DataSource (play-services-fitness is not served; Google Fit is a cloud service): where a
// data set comes from (app package, data type, stream name), built the way GoogleFitHelper builds it.
package com.google.android.gms.fitness.data;

import android.content.Context;

/**
 * Names where a data set comes from; build checks only that a data type was set.
 */
public final class DataSource {
    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private final String appPackageName;
    private final DataType dataType;
    private final String streamName;
    private final int type;

    private DataSource(Builder b) {
        appPackageName = b.appPackageName;
        dataType = b.dataType;
        streamName = b.streamName;
        type = b.type;
    }

    public String getAppPackageName() { return appPackageName; }
    public DataType getDataType() { return dataType; }
    public String getStreamName() { return streamName; }
    public int getType() { return type; }

    public static final class Builder {
        private String appPackageName;
        private DataType dataType;
        private String streamName = "";
        /**
         * Defaulting to raw lets a missing setType pass build, while Google Fit throws
         * IllegalStateException when no type was set.
         */
        private int type = TYPE_RAW;

        public Builder setAppPackageName(Context context) {
            this.appPackageName = context.getPackageName();
            return this;
        }

        public Builder setAppPackageName(String packageName) {
            this.appPackageName = packageName;
            return this;
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setStreamName(String streamName) {
            this.streamName = streamName;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public DataSource build() {
            if (dataType == null) throw new IllegalStateException("Must set data type");
            return new DataSource(this);
        }
    }
}
