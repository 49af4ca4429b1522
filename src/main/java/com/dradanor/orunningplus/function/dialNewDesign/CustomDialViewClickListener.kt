/*
 * Records which dial view was tapped as CustomDialView2's lastView and stores the half-diagonal of
 * that view's width and height on the dial view.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import android.view.View
import com.dradanor.orunningplus.utils.LogUtils

class CustomDialViewClickListener(dialView: CustomDialView2, kind: Int) : (Any) -> Unit {
    private val kind: Int
    private val dialView: CustomDialView2

    init {
        this.dialView = dialView
        this.kind = kind
    }

    override fun invoke(p1: Any) {
        // Kinds 0 and 4 expect a DialElementView, kinds 1 and 3 a DialTextView, and kind 2 and all
        // others a DialTimeView; any other argument throws ClassCastException.
        val view: View = when (kind) {
            0 -> p1 as DialElementView
            1 -> p1 as DialTextView
            2 -> p1 as DialTimeView
            3 -> p1 as DialTextView
            4 -> p1 as DialElementView
            else -> p1 as DialTimeView
        }
        LogUtils.log("点击：" + view)
        dialView.lastView = view
        val width = view.width.toFloat()
        dialView.halfDiagonal = CustomDialView2.halfDiagonal(width, dialView.lastView.height.toFloat())
    }

}
