// Stand-in for Health Connect's TimeRangeFilter (connect-client is not served): a span of instants.
package androidx.health.connect.client.time

import java.time.Instant

class TimeRangeFilter private constructor(val startTime: Instant?, val endTime: Instant?) {
    companion object {
        @JvmStatic
        fun between(startTime: Instant, endTime: Instant): TimeRangeFilter {
            require(startTime.isBefore(endTime)) { "end time needs to be after start time" }
            return TimeRangeFilter(startTime, endTime)
        }
    }
}
