package model

import entry.HeartRateEntry

/*
 * The items HealthDataSyncHandler gets from the parsers of the synced data (parser/SyncParsers.kt).
 * Times are epoch milliseconds.
 */

/** Steps of one interval: distance in km and calories in kcal. */
data class StepItem(val time: Long, val steps: Int, val distance: Float, val calories: Float)

/** One sleep stretch from [start] to [end], of [status] 1 deep, 2 light, 3 awake, 4 woken up. */
data class SleepItem(val status: Int, val start: Long, val end: Long)

/** One night of sleep: its start and its stretches in order. */
data class SleepRecord(val time: Long, val items: MutableList<SleepItem> = ArrayList())

/** A heart rate or blood oxygen reading the watch synced. */
typealias HeartRateItem = sample.TimedValueSample
typealias OxygenItem = sample.TimedValueSample

/** A blood pressure reading the watch synced. */
typealias BloodPressureItem = sample.BloodPressureSample

/** A body temperature reading in °C. */
data class TemperatureItem(val time: Long, val value: Float)

/**
 * One item of a synced sport: its duration (s) so far, distance (km and m), calories (kcal), steps
 * and the average of its heart rates.
 */
data class SportItem(
    val duration: Int,
    val distance: Float,
    val distanceMeters: Int,
    val calories: Float,
    val steps: Int,
    val heartRate: Int,
)

/** One synced sport: its start, type, duration (s), totals, items and heart rates. */
class SportRecord(
    val time: Long,
    val sportType: Int,
    val duration: Int,
    val distance: Float,
    val distanceMeters: Int,
    val calories: Float,
    val steps: Int,
    val items: List<SportItem>,
    val sessionId: String?,
    val extraValues: IntArray?,
    val heartRates: List<HeartRateEntry>,
)

/** Today's totals as the watch keeps them: steps, distance (m), calories (cal) and the last heart rate. */
data class TodayTotalData(val time: Long, val steps: Int, val distance: Int, val calories: Int, val heartRate: Int)
