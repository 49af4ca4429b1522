// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): its watch connector, over the one plain simulated watch (stubs.SimulatedWatch). Only the members the app calls.
package ble

import client.BleClient
import feature.AlarmFeature
import feature.ContactsFeature
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import feature.DeviceState
import feature.Notifier
import io.reactivex.rxjava3.core.Observable
import operation.Operation
import packet.FcGroupPacket
import stubs.SimulatedWatch

/**
 * The link to a Fc watch. With no watch connected every operation fails with
 * [BleDisconnectedException], so the app's own not-connected path runs. With the simulated watch
 * connected, each packet is recorded, its data becomes the watch's setting under the packet's key,
 * and the packets are echoed back as the watch's answer.
 */
open class FcConnector {
    val connectionState: DeviceState = DeviceState()

    val bleClient: BleClient = BleClient()

    val notifier: Notifier = Notifier(this)

    /** The alarm feature; its requests go through this connector. */
    val alarmFeature: AlarmFeature = AlarmFeature(this)

    /** The contacts feature; it reads the watch's features from this connector's device state. */
    val contactsFeature: ContactsFeature = ContactsFeature(connectionState, this)

    /** The settings operation that is sent again after a (re)connect; empty until the app sets one. */
    @Volatile
    var settings: Operation = FcGroupPacket(emptyList())

    open fun operation(request: Operation): Observable<Any> {
        if (bleClient.currentDevice() == null) {
            return Observable.error(BleDisconnectedException(SimulatedWatch.macAddress))
        }
        SimulatedWatch.received.add(request)
        for (packet in request.packets) {
            val data = packet.data ?: ByteArray(0)
            SimulatedWatch.written.add(byteArrayOf(packet.cmd, packet.key) + data)
            connectionState.values[packet.key] = packet.data
        }
        notifier.state.session.nextOperationTime = System.currentTimeMillis()
        return Observable.fromIterable<Any>(request.packets)
    }

    fun sendOperation(request: Operation): Observable<Any> = operation(request)
}
