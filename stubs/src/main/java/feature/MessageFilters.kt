// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): the filters of the watch's incoming messages that TaggedHandler (kind 14) calls; no served package has them under this name.
package feature

import io.reactivex.rxjava3.functions.Predicate

object MessageFilters {
    /** Whether a message the watch sent is one of its public (unrequested) messages; the Fc message format is not part of this build. */
    @JvmField
    val PUBLIC_MESSAGE: Predicate<Any> = Predicate {
        throw UnsupportedOperationException("Topstep Fc SDK internals are not part of this build")
    }
}
