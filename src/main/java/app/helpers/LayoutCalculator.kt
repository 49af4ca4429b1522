/*
 * Places an anchor relative to a bounds rectangle. The behaviour depends on type. The primary
 * constructor leaves baseOffset at 0, while the no-argument one selects type 1 with a base offset
 * of 100.
 */
package app.helpers

import android.graphics.RectF

class LayoutCalculator constructor(val type: Int) : guide.PositionCallback {
    var baseOffset = 0.0f

    constructor() : this(1) {
        this.baseOffset = 100.0f
    }

    /**
     * Type 1 sets bottom, not y, to bounds.top + height + baseOffset. Every other type sets y. For
     * example, height 50, offsetY 10 and baseOffset 0 give y = 160.
     */
    override fun fillBounds(x: Float, offsetY: Float, bounds: RectF, layout: geometry.Anchor) {
        when (this.type) {
            0 -> {
                layout.x = x
                layout.y = bounds.height() + offsetY + this.baseOffset + 100.0f
            }

            1 -> {
                layout.x = x
                layout.bottom = bounds.top + bounds.height() + this.baseOffset
            }

            2 -> {
                layout.x = x
                layout.y = bounds.height() + offsetY + this.baseOffset + 100.0f
            }

            else -> {
                layout.x = x
                layout.y = bounds.height() + offsetY + this.baseOffset + 100.0f
            }
        }
    }
}
