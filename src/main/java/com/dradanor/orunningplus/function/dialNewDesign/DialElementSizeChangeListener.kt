package com.dradanor.orunningplus.function.dialNewDesign

import android.view.View

/**
 * Size-change listener of an element on the designer's dial ([kind] 0 text, 4 data element,
 * 5 time): a resized element is laid out again so it stays centred on its point.
 */
class DialElementSizeChangeListener(
    private val dialView: CustomDialView2,
    private val view: View,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        if (view.parent === dialView) {
            dialView.requestLayout()
        }
    }
}
