// Stand-in for the highlight-guide library (not served): the shape drawn around a highlighted box:
// the plain rectangle of the box.
package guide

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

open class DefaultCallback {
    open fun draw(canvas: Canvas, bounds: RectF, paint: Paint) {
        canvas.drawRect(bounds, paint)
    }
}
