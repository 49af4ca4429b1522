/*
 * Implements DfuProcessor for OTA upgrades. upgrade wraps the work in an Observable created from a
 * SubscribeTask that holds this manager and the file. release stops the current session and drops
 * the connection.
 */
package app.ota

import android.app.Application
import android.bluetooth.BluetoothDevice
import ble.FcConnector
import com.dradanor.orunningplus.function.trajectory.SubscribeTask
import io.reactivex.rxjava3.core.Observable
import java.io.File
import logging.Logger
import process.DfuProcessor

/**
 * Manager for a Ota(Device Firmware Update,DFU) session with particular device.
 */
class OtaManager(
    val context: Application,
    connector: FcConnector
) : DfuProcessor {

    var connection: OtaConnection? = OtaConnection(connector)

    override fun upgrade(file: File, device: BluetoothDevice, flag: Boolean): Observable<Any> {
        return Observable.create(SubscribeTask(8, this, file))
    }

    override fun release() {
        val connection = this.connection
        if (connection != null) {
            Logger.tree.tag("Fc#OtaManager===")
            Logger.tree.debug()
            // Emitting on stopSubject tells the running session to stop. Nothing is emitted when
            // no session exists, and the connection is cleared either way.
            connection.session?.stopSubject?.onNext(Unit)
        }
        this.connection = null
    }
}
