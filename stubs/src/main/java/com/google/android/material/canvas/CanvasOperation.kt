// Stand-in for Material Components internals (CanvasCompat.CanvasOperation in newer Material) that schema.MultiCallbackAdapter implements; the served material 1.4.0 has no such type.
package com.google.android.material.canvas

import android.graphics.Canvas

/** A drawing step run on a canvas. */
fun interface CanvasOperation {
    fun run(canvas: Canvas)
}
