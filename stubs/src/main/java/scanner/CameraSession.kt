// Stand-in for the zxing-android-embedded decoder state that io.realm.kotlin.internal.SharedCallbacks (i) reads; its fields are private in the served library.
package scanner

import android.os.Handler

class CameraSession(@JvmField val handler: Handler?) {
    @JvmField val lock = Any()
    @JvmField @Volatile var open = false
}
