// Stand-in for the highlight-guide library (not served): told when the user taps the overlay.
package highlightlistener

fun interface NextStepListener {
    fun onNextStep()
}
