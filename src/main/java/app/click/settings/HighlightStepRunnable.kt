/*
 * Advances a highlight guide one step per onNextStep call and removes the guide after the last
 * step. The step counter and the guide live in shared Ref holders, so the code that creates this
 * listener sees every change to the count.
 */
package app.click.settings

import highlight.HighlightGuide
import highlightlistener.NextStepListener
import kotlin.jvm.internal.Ref

/**
 * Moves the highlight guide to its next step, or removes it after the last step.
 */
class HighlightStepRunnable(val start: Ref.IntRef, val end: Ref.IntRef, val highlight: Ref.ObjectRef<HighlightGuide?>) :
    NextStepListener {
    override fun onNextStep() {
        // With start 0 and end 2, two calls advance the guide (start becomes 1, then 2), and the
        // third call removes it.
        if (start.element < end.element) {
            start.element++
            val hightLightView = highlight.element

            if (hightLightView != null) {
                if (!(hightLightView.getHighlightView() != null)) {
                    throw NullPointerException("The HightLightView is null,you must invoke show() before this!")
                }
                hightLightView.getHighlightView()!!.next()
            }
        } else {
            val hightLightView = highlight.element

            if (hightLightView != null) {
                hightLightView.remove()
            }
        }
    }
}
