// Stand-in for Health Connect's record types (connect-client is not served): plain values holding what the app
// writes, kept by the client stand-in.
package androidx.health.connect.client.records

import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Length
import androidx.health.connect.client.units.Mass
import androidx.health.connect.client.units.Percentage
import androidx.health.connect.client.units.Pressure
import androidx.health.connect.client.units.Temperature
import java.time.Instant
import java.time.ZoneOffset

/**
 * Unlike Health Connect's Record, this stub carries no metadata, so records here have no id, data
 * origin or last-modified time.
 */
interface Record

/**
 * Built without checks here, whereas Health Connect's interval records throw unless startTime is
 * before endTime.
 */
class StepsRecord(
    val startTime: Instant,
    val startZoneOffset: ZoneOffset?,
    val endTime: Instant,
    val endZoneOffset: ZoneOffset?,
    val count: Long,
) : Record

class DistanceRecord(
    val startTime: Instant,
    val startZoneOffset: ZoneOffset?,
    val endTime: Instant,
    val endZoneOffset: ZoneOffset?,
    val distance: Length,
) : Record

class ActiveCaloriesBurnedRecord(
    val startTime: Instant,
    val startZoneOffset: ZoneOffset?,
    val endTime: Instant,
    val endZoneOffset: ZoneOffset?,
    val energy: Energy,
) : Record

class WeightRecord(val time: Instant, val zoneOffset: ZoneOffset?, val weight: Mass) : Record

class OxygenSaturationRecord(val time: Instant, val zoneOffset: ZoneOffset?, val percentage: Percentage) : Record

class BloodPressureRecord(
    val time: Instant,
    val zoneOffset: ZoneOffset?,
    val systolic: Pressure,
    val diastolic: Pressure,
) : Record

class BodyTemperatureRecord(val time: Instant, val zoneOffset: ZoneOffset?, val temperature: Temperature) : Record

/** The app only asks for its write permission. */
class BloodGlucoseRecord(val time: Instant, val zoneOffset: ZoneOffset?) : Record

class HeartRateRecord(
    val startTime: Instant,
    val startZoneOffset: ZoneOffset?,
    val endTime: Instant,
    val endZoneOffset: ZoneOffset?,
    val samples: List<Sample>,
) : Record {
    class Sample(val time: Instant, val beatsPerMinute: Long)
}

class SleepSessionRecord(
    val startTime: Instant,
    val startZoneOffset: ZoneOffset?,
    val endTime: Instant,
    val endZoneOffset: ZoneOffset?,
    val stages: List<Stage> = emptyList(),
) : Record {
    class Stage(val startTime: Instant, val endTime: Instant, val stage: Int)

    companion object {
        const val STAGE_TYPE_LIGHT = 4
        const val STAGE_TYPE_DEEP = 5
        const val STAGE_TYPE_AWAKE_IN_BED = 7
    }
}

class ExerciseRoute(val route: List<Location>) {
    class Location(val time: Instant, val latitude: Double, val longitude: Double)
}

class ExerciseSessionRecord(
    val startTime: Instant,
    val startZoneOffset: ZoneOffset?,
    val endTime: Instant,
    val endZoneOffset: ZoneOffset?,
    val exerciseType: Int,
    val title: String? = null,
    val notes: String? = null,
    val route: ExerciseRoute? = null,
) : Record
