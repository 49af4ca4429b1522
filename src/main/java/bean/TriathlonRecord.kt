/*
 * A plain holder for one triathlon: totals, per-leg figures and heart-rate zone times, with no
 * parsing or checks of its own. Only transitionTime is derived; every other value is read exactly
 * as stored.
 */
package bean

/**
 * One triathlon as the watch reports it: the whole and each leg (swim, cycle, run), the two
 * transitions between them and the heart-rate zones. Times in seconds, distances in metres.
 */
class TriathlonRecord {
    @JvmField
    var version: Int = 0

    @JvmField
    var type: Int = 0

    @JvmField
    var startTime: Long = 0L

    /**
     * The whole duration; the leg times and both transitions are held apart from it, and nothing
     * here checks that they add up to it.
     */
    @JvmField
    var sportTime: Long = 0L

    /**
     * A Float, like the swim and cycle distances, while runDistance is a whole number of metres.
     */
    @JvmField
    var sportDistance: Float = 0f

    @JvmField
    var swimTime: Long = 0L

    @JvmField
    var swimCalorie: Float = 0f

    @JvmField
    var swimDistance: Float = 0f

    @JvmField
    var swimStrokes: Long = 0L

    @JvmField
    var cycleTime: Long = 0L

    @JvmField
    var cycleCalorie: Float = 0f

    @JvmField
    var cycleDistance: Float = 0f

    @JvmField
    var runTime: Long = 0L

    @JvmField
    var runDistance: Long = 0L

    @JvmField
    var runStep: Long = 0L

    @JvmField
    var runCalorie: Float = 0f

    /**
     * The transition between swim and cycle; transitionTime adds it to secondTransitionTime.
     */
    @JvmField
    var firstTransitionTime: Long = 0L

    /**
     * The transition between cycle and run.
     */
    @JvmField
    var secondTransitionTime: Long = 0L

    @JvmField
    var maxHeart: Int = 0

    @JvmField
    var minHeart: Int = 0

    @JvmField
    var avgHeart: Int = 0

    @JvmField
    var limitTime: Int = 0

    @JvmField
    var anaerobicTime: Int = 0

    @JvmField
    var aerobicTime: Int = 0

    @JvmField
    var fatBurningTime: Int = 0

    @JvmField
    var warmUpTime: Int = 0

    @JvmField
    var aerobicValue: Int = 0

    @JvmField
    var anaerobicValue: Int = 0

    @JvmField
    var heartRateRecoveryRate: Int = 0

    @JvmField
    var averageStrokeRate: Int = 0

    @JvmField
    var maximumOxygenUptake: Int = 0

    @JvmField
    var maximumOxygenUptakeLevel: Int = 0

    /** Both transitions together. */
    val transitionTime: Long
        get() = firstTransitionTime + secondTransitionTime

    /**
     * Prints every field but leaves out the derived transitionTime, so both transitions show
     * separately: for 45 and 30 seconds it prints firstTransitionTime=45 and
     * secondTransitionTime=30, whose sum 75 is transitionTime.
     */
    override fun toString(): String =
        "TriathlonRecord(version=$version, type=$type, startTime=$startTime, sportTime=$sportTime, sportDistance=$sportDistance, swimTime=$swimTime, swimCalorie=$swimCalorie, swimDistance=$swimDistance, swimStrokes=$swimStrokes, cycleTime=$cycleTime, cycleCalorie=$cycleCalorie, cycleDistance=$cycleDistance, runTime=$runTime, runDistance=$runDistance, runStep=$runStep, runCalorie=$runCalorie, firstTransitionTime=$firstTransitionTime, secondTransitionTime=$secondTransitionTime, maxHeart=$maxHeart, minHeart=$minHeart, avgHeart=$avgHeart, limitTime=$limitTime, anaerobicTime=$anaerobicTime, aerobicTime=$aerobicTime, fatBurningTime=$fatBurningTime, warmUpTime=$warmUpTime, aerobicValue=$aerobicValue, anaerobicValue=$anaerobicValue, heartRateRecoveryRate=$heartRateRecoveryRate, averageStrokeRate=$averageStrokeRate, maximumOxygenUptake=$maximumOxygenUptake, maximumOxygenUptakeLevel=$maximumOxygenUptakeLevel)"
}
