// Stand-in for androidx.core internals (InputConnectionCompat.a, its commit-content step) that schema.MultiCallbackAdapter calls; the served androidx.core keeps it private.
package androidx.core.view.inputmethod

import android.os.Bundle
import android.view.View

object InputConnectionCompatInternals {
    @JvmStatic
    fun a(view: View, inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean =
        throw UnsupportedOperationException("androidx.core input-connection internals are not part of this build")
}
