package steps

/** Told the total number of steps counted so far. */
interface StepChangeListener {
    fun onStepChanged(steps: Int)
}
