// Stand-in for Firebase Crashlytics internals (its report JSON encoder) that GpsMultiListener (its transform) calls; no served package has it under this name.
package encoders

class ReportEncoder private constructor() {
    /** The report as JSON text; Crashlytics' report model is not part of this build. */
    fun encode(report: Any?): String =
        throw UnsupportedOperationException("Firebase Crashlytics internals are not part of this build")

    companion object {
        @JvmField
        val INSTANCE = ReportEncoder()
    }
}
