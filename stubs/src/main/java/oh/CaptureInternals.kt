// Stand-in for zxing-android-embedded internals (its capture manager and decoded-frame result, from a release newer than the served 4.3.0) that BackgroundTask (kind 17) calls; no served package has them under this name.
package oh

import android.app.Activity

/** The capture screen's manager: [a] its activity, [d] whether the scanned frame is saved as an image. */
class h(@JvmField val a: Activity, @JvmField val d: Boolean) {
    /** Closes the capture screen. */
    fun a() {
        a.finish()
    }
}

/** One camera frame: [a] its bytes, [b] width, [c] height. */
class RawImage(@JvmField val a: ByteArray, @JvmField val b: Int, @JvmField val c: Int)

/** A frame as the camera gave it: [a] the image, [b] its image format, [c] its rotation in degrees. */
class SourceFrame(@JvmField val a: RawImage, @JvmField val b: Int, @JvmField val c: Int)

/** A decoded barcode: [a] the zxing Result, [b] the frame it was read from. */
class a_2(@JvmField val a: Any?, @JvmField val b: SourceFrame)
