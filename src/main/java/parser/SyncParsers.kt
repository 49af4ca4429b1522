package parser

import app.record.SyncDataBuilder
import app.sync2.SyncRecord
import model.SleepItem
import model.SleepRecord
import model.StepItem
import model.TemperatureItem
import sample.BloodPressureSample
import sample.TimedValueSample

/*
 * The builders app.sync2.SyncDataParser fills from the records of the watch's synced data, one per
 * kind of data (HealthDataSyncHandler picks them). Values are unsigned; longer ones high byte first.
 * Where a builder takes the watch's feature flags it holds them as given: the layout it reads is the
 * one its comment names.
 */

private fun ByteArray.u(offset: Int, length: Int): Int = bytes.ByteUtils.toInt(this, offset, length, true)

/**
 * Step records of 12 bytes: steps, distance (m) and calories (cal), four bytes each, as the today's totals packet
 * (HealthDataSyncHandler type 255) holds them.
 */
class StepParser(val isSupportStepTypeData: Boolean, val isSupportMultiPackage: Boolean) : SyncDataBuilder<StepItem> {
    private val items = ArrayList<StepItem>()
    override val recordSize = 12
    override fun startSession(session: SyncRecord) {}
    override fun addRecord(timestamp: Long, buffer: ByteArray) {
        items.add(StepItem(timestamp, buffer.u(0, 4), buffer.u(4, 4) / 1000f, buffer.u(8, 4) / 1000f))
    }
    override fun build(): List<StepItem> = items
}

/**
 * Sleep: each header starts a night; each 1-byte record is the status of one interval of it, from
 * the record's time to one interval later.
 */
class SleepParser(
    val isSupportEffectiveSleep: Boolean,
    val isSupportWakeUpCount: Boolean,
    val isNewSleep: Boolean,
) : SyncDataBuilder<SleepRecord> {
    private val nights = ArrayList<SleepRecord>()
    private var interval = 0L
    override val recordSize = 1
    override fun startSession(session: SyncRecord) {
        interval = session.interval
        nights.add(SleepRecord(session.startTime))
    }
    override fun addRecord(timestamp: Long, buffer: ByteArray) {
        nights.last().items.add(SleepItem(buffer.u(0, 1), timestamp, timestamp + interval))
    }
    override fun build(): List<SleepRecord> = nights
}

/**
 * Health readings, one per record, by [kind]: 0 blood pressure (systolic, diastolic: a byte each,
 * as [BloodPressureSample]), 1 heart rate and 2 blood oxygen (a byte, as [TimedValueSample]), 3 body
 * temperature (2 bytes, tenths of °C, as [TemperatureItem]).
 */
open class HealthItemParser @JvmOverloads constructor(val kind: Int, val extended: Boolean = false) : SyncDataBuilder<Any> {
    private val items = ArrayList<Any>()
    override val recordSize = if (kind == 0 || kind == 3) 2 else 1
    override fun startSession(session: SyncRecord) {}
    override fun addRecord(timestamp: Long, buffer: ByteArray) {
        items.add(
            when (kind) {
                0 -> BloodPressureSample(timestamp, buffer.u(0, 1), buffer.u(1, 1))
                3 -> TemperatureItem(timestamp, buffer.u(0, 2) / 10f)
                else -> TimedValueSample(timestamp, buffer.u(0, 1))
            }
        )
    }
    override fun build(): List<Any> = items
}

/** Live readings: [kind] 0 heart rate, 1 blood oxygen, read as [HealthItemParser] reads them. */
class RealtimeItemParser(kind: Int) : HealthItemParser(if (kind == 0) 1 else 2)

/** Blood pressure readings, read as [HealthItemParser] kind 0 reads them. */
class BloodPressureParser(val isSupportFeature: Boolean) : HealthItemParser(0)
