// Stand-in for protobuf-java internals (its legacy text format) that app.dispatch.CallbackRunnable (kind 16) calls; protobuf-java is not served.
package com.google.protobuf

object LegacyUnredactedTextFormat {
    @JvmStatic
    fun a(lines: Array<String>, value: Any?): Unit =
        throw UnsupportedOperationException("protobuf-java internals are not part of this build")
}
