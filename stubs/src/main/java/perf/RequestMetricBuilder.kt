// Stand-in for Firebase Performance's network request metric builder that ViewHelper.updateTimerAndClose calls;
// no served package has it under this name.
package perf

class RequestMetricBuilder {
    /** The request's duration as last recorded (microseconds, as Firebase's timer gives it). */
    var durationUs: Long = 0L
        private set

    fun recordDuration(duration: Long): RequestMetricBuilder {
        durationUs = duration
        return this
    }
}
