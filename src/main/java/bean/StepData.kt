package bean

/** One step record of a sport: its start time and the step count with its coefficients, as the watch sends it. */
class StepData {
    @JvmField
    var basicsStepTime: Long = 0

    @JvmField
    var stepCoefficient: Int = 0

    @JvmField
    var stepCount: Int = 0

    @JvmField
    var stepTimeCoefficient: Int = 0

    val time: Long
        get() = basicsStepTime

    val step: Int
        get() = stepCount

    override fun toString(): String =
        "StepData(basicsStepTime=$basicsStepTime, stepCoefficient=$stepCoefficient, stepCount=$stepCount, stepTimeCoefficient=$stepTimeCoefficient)"
}
