// Stand-in for the highlight-guide library (not served): places one tip relative to the box of the
// view it points at (x, offsetY and bounds in the overlay's coordinates).
package guide

import android.graphics.RectF
import geometry.Anchor

interface PositionCallback {
    fun fillBounds(x: Float, offsetY: Float, bounds: RectF, layout: Anchor)
}
