/*
 * Gets the system Bluetooth and location services, logs them, and builds an observable that
 * reports whether the adapter can be used, emitting only when that changes. A subscription made in
 * the constructor empties pendingRequests whenever the observable reports false.
 */
package app.ble.connector

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.LocationManager
import app.handler.TaggedHandler
import bluetooth.AdapterHelper
import com.polidea.rxandroidble3.RxBleAdapterStateObservable
import io.reactivex.rxjava3.core.Observable
import logging.Loggers
import java.util.Collections
import java.util.HashSet

class BluetoothHelper(application: Application) : AdapterHelper {
    val tag = "Fc#" + "BluetoothHelper"

    val bluetoothAdapter: BluetoothAdapter?
    val adapterStateObservable: Observable<Boolean>
    val listeners: MutableSet<Any?>
    val pendingRequests: MutableSet<Any?>

    init {
        // The as? casts leave the manager, and with it bluetoothAdapter, null when the service is
        // missing or of another type, instead of throwing.
        val bluetoothManager = application.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        bluetoothAdapter = bluetoothManager?.adapter

        val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

        val logger = Loggers.handler
        logger.setLogTag(tag)
        TaggedHandler.logInfo(bluetoothManager)
        logger.setLogTag(tag)
        TaggedHandler.logInfo(bluetoothAdapter)
        logger.setLogTag(tag)
        TaggedHandler.logInfo(locationManager)

        // distinctUntilChanged drops repeated values, so the subscriber below runs for the first
        // value and then only when usability flips.
        adapterStateObservable = RxBleAdapterStateObservable(application)
            .map(AdapterUsableFunction.INSTANCE)
            .distinctUntilChanged()

        // Collections.synchronizedSet locks each single call on these sets; the capacity of 5 only
        // sizes the backing HashSet.
        listeners = Collections.synchronizedSet(HashSet<Any?>(5))
        pendingRequests = Collections.synchronizedSet(HashSet<Any?>(5))

        adapterStateObservable.subscribe { enabled ->
            val tool = Loggers.handler
            tool.setLogTag(tag)
            TaggedHandler.logInfo(enabled)
            if (!enabled) {
                pendingRequests.clear()
            }
        }
    }
}
