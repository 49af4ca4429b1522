// Stand-in for DFU SDK internals that schema.MessageHandler (onErrorCode) uses; no served package has them under this name.
package bq

import android.os.Handler
import android.os.Looper

/** A DFU run: j whether it is running, q the handler its progress goes to. */
class c_2 {
    @JvmField var j: Boolean = false
    @JvmField var q: Handler = Handler(Looper.getMainLooper())
}

/** One progress report: a the state, b the detail (an error code). */
class g {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
}
