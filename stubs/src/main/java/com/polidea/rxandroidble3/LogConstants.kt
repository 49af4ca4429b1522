// Stand-in for RxAndroidBle 3 (com.polidea.rxandroidble3, not served): log levels the app passes to LogOptions.
package com.polidea.rxandroidble3

object LogConstants {
    const val VERBOSE = 2
    const val DEBUG = 3
    const val INFO = 4
    const val WARN = 5
    const val ERROR = 6
    const val NONE = Int.MAX_VALUE
}
