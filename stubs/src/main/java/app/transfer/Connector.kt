// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): the raw data of one sync batch, as the SDK's sync (ble.FcSync) hands it to the app's parser.
package app.transfer

import protocol.FeatureSet

/**
 * One batch of data the watch sent for a sync, as app.sync2.SyncDataParser and
 * HealthDataSyncHandler read it: its type code ([dataType]: 1 steps, 2 sleep, 3 heart rate, 4 blood
 * oxygen, 5 blood pressure, 16 sport, 17 temperature, 255 today's totals, 131–133 live readings),
 * the packets in the order they came, the features the watch supports and, for sport data, what
 * the watch said about its sport items.
 */
class Connector(
    @JvmField val dataType: Int,
    @JvmField val packets: List<ByteArray?>,
    val features: FeatureSet,
    val sportInfo: SportInfo? = null,
)

/** What the watch reports about its sport items: how many heart-rate bytes each one carries. */
class SportInfo(val heartRateCount: Int)
