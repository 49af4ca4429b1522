// Stand-in for Firebase Performance Monitoring (a cloud service, not served): only the collection switch, which
// nothing reads, since no trace is ever sent.
package com.google.firebase.perf

class FirebasePerformance private constructor() {
    var isPerformanceCollectionEnabled: Boolean = false

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance
    }
}
