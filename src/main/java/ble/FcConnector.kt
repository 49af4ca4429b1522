package ble

import client.BleClient
import feature.DeviceState
import feature.Notifier
import io.reactivex.rxjava3.core.Observable
import operation.Operation

/** The connection to a FitCloud watch, as [Connector] implements it: its state, BLE client, notifier and operations. */
interface FcConnector {
    val connectionState: DeviceState

    val bleClient: BleClient

    val notifier: Notifier

    /** Runs [request] on the current session; fails while disconnected or during an OTA. */
    fun operation(request: Operation): Observable<*>
}
