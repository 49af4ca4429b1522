// Stand-in for Topstep (melritec, "Fc") watch SDK internals (its dial drawing) that DialFileSender calls; no served package has them under this name.
package app.imaging

import android.graphics.Bitmap
import android.graphics.Canvas
import ble.DialShape

/** The pictures of a custom dial, drawn to the dial's shape. */
object DialBitmapUtils {
    /** The user's picture scaled to the dial shape. */
    @JvmStatic
    fun createPreview(picture: Bitmap, shape: DialShape): Bitmap? =
        Bitmap.createScaledBitmap(picture, shape.b, shape.c, true)

    /** The user's picture scaled to [width] x [height] with the dial style drawn over it, scaled the same. */
    @JvmStatic
    fun createFilledPreview(picture: Bitmap, style: Bitmap, shape: DialShape, width: Int, height: Int): Bitmap {
        val result = Bitmap.createScaledBitmap(picture, width, height, true).copy(Bitmap.Config.ARGB_8888, true)
        Canvas(result).drawBitmap(Bitmap.createScaledBitmap(style, width, height, true), 0f, 0f, null)
        return result
    }
}
