// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): the connector's device state, notifier, features and alarm decoder.
package feature

import ble.FcConnector
import com.topstep.melritec.sdk.v2.model.settings.FcAlarm
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import protocol.FeatureSet
import session.Session
import stubs.SimulatedWatch
import java.util.Collections

/** What is known of the connected watch: its version/feature info and its settings by key. */
class DeviceState {
    private val versionChanges = PublishSubject.create<FeatureSet>()

    @Volatile
    private var reported: FeatureSet? = null

    /**
     * The watch's version info, as set when a watch reports one (setting it notifies the
     * observers). Before that, the simulated watch while connected reports its address in bytes
     * 0-5 and its firmware version in bytes 12-13 (where the app reads them: the version's digits, up to four, as
     * decimal digits in hex, "12.34" as 0x12 0x34), zeros in the other fields and the features it is given; with no
     * watch it is empty.
     */
    var versionInfo: FeatureSet
        get() = reported ?: if (SimulatedWatch.connected) simulatedVersion() else FeatureSet(ByteArray(0))
        set(value) {
            reported = value
            versionChanges.onNext(value)
        }

    private fun simulatedVersion(): FeatureSet {
        val bytes = ByteArray(16)
        val address = SimulatedWatch.macAddress.split(':')
        for (i in 0 until minOf(6, address.size)) {
            bytes[i] = address[i].toInt(16).toByte()
        }
        val version = SimulatedWatch.firmwareVersion.filter { it.isDigit() }.takeLast(4).padStart(4, '0').toInt(16)
        bytes[12] = (version shr 8).toByte()
        bytes[13] = version.toByte()
        return FeatureSet(bytes, HashSet(SimulatedWatch.features))
    }

    /** The watch's settings by key (the data last written under that key). */
    val values: MutableMap<Byte, Any?> = Collections.synchronizedMap(HashMap())

    /** The same settings map as [values] (callers read it under both names). */
    val configData: MutableMap<Byte, Any?>
        get() = values

    /** Later changes of [versionInfo]. */
    fun observeVersionInfo(): Observable<FeatureSet> = versionChanges.hide()
}

/** The connector's notifier; its state holds the connector's session. */
class Notifier(connector: FcConnector) {
    val state: NotifierState = NotifierState(Session(connector))
}

class NotifierState(val session: Session)

/** The device state as the SDK's features hold it (the same object under its feature name). */
typealias DeviceStateFeature = DeviceState

/** The alarm feature of a connector. */
class AlarmFeature(val connector: FcConnector)

/** The contacts feature of a connector: the device state it checks and the connector that owns it. */
class ContactsFeature(val stateFeature: DeviceStateFeature, val owner: FcConnector)

/** Decoders of the alarm feature's answers. */
object AlarmMappers {
    /** Decodes the watch's alarm list; the Fc alarm format is not part of this build. */
    @JvmField
    val DECODE_ALARMS: Function<Any, List<FcAlarm>> = Function {
        throw UnsupportedOperationException("Topstep Fc SDK internals are not part of this build")
    }
}
