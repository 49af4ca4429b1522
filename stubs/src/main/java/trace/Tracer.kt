// Stand-in for Topstep (Fc) SDK internals (its operation tracer) that DispatchRunnable (kinds 23 and 27) calls; no served package has them under this name.
package trace

import android.util.Log

/** Logs operation events under the tag last set; [owner] is the object it traces. */
class Tracer(val owner: Any?) {
    @Volatile
    var currentTag: String = "Tracer"
        private set

    fun tag(tag: String) {
        currentTag = tag
        Companion.currentTag = tag
    }

    companion object {
        @Volatile
        private var currentTag: String = "Tracer"

        @JvmStatic
        fun log(args: Array<Any>) {
            Log.d(currentTag, args.joinToString(" "))
        }

        @JvmStatic
        fun logStart(args: Array<Any>) {
            Log.d(currentTag, "start " + args.joinToString(" "))
        }

        @JvmStatic
        fun logInterrupted() {
            Log.d(currentTag, "interrupted")
        }
    }
}
