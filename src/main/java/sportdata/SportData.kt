package sportdata

/*
 * The parts of a sport record a watch sends after the sport, as SportDataSaver stores them.
 */

/** Steps over one stretch of a sport: when it started, how many seconds it lasted, steps and metres. */
data class StepData(
    var startTime: Long = 0L,
    var consumeTime: Int = 0,
    var step: Int = 0,
    var distance: Int = 0,
)

/** A heart rate over one stretch of a sport. */
data class HeartRateData(
    var startTime: Long = 0L,
    var consumeTime: Int = 0,
    var value: Int = 0,
)

/** A kilometre passed: when, where and after how many steps. */
data class KilometerData(
    var time: Long = 0L,
    var lon: Double = 0.0,
    var lat: Double = 0.0,
    var kmOfSteps: Int = 0,
)

/** Stroke counts of one swimming stretch. */
data class SwimData(
    var time: Long = 0L,
    var backstrokeCount: Int = 0,
    var breaststrokeCount: Int = 0,
    var butterflyCount: Int = 0,
    var freestyleCount: Int = 0,
)
