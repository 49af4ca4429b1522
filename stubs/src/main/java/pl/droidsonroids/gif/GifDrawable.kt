// Stand-in for android-gif-drawable's GifDrawable: the library decodes through its own native library
// (libpl_droidsonroids_gif.so), which exists for Android only. A GIF resource is shown as its first frame, decoded
// by the platform's BitmapFactory and drawn over the drawable's bounds; it runs from creation until stopped (no later
// frames are decoded).
package pl.droidsonroids.gif

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

class GifDrawable(resources: Resources, id: Int) : Drawable(), Animatable {
    private val frame: Bitmap? = resources.openRawResource(id).use { BitmapFactory.decodeStream(it) }
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private var running = true

    override fun draw(canvas: Canvas) {
        frame?.let { canvas.drawBitmap(it, null, bounds, paint) }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = frame?.width ?: -1

    override fun getIntrinsicHeight(): Int = frame?.height ?: -1

    override fun start() {
        running = true
        invalidateSelf()
    }

    override fun stop() {
        running = false
    }

    override fun isRunning(): Boolean = running
}
