// Stand-in for RxAndroidBle 3 (com.polidea.rxandroidble3, not served): the client over the plain
// simulated watch (stubs.SimulatedWatch). A scan finds that one watch; with Bluetooth off (no
// adapter, or Robolectric's shadow adapter disabled) the scan fails as the library's does.
package com.polidea.rxandroidble3

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattService
import android.content.Context
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import com.polidea.rxandroidble3.exceptions.BleException
import com.polidea.rxandroidble3.scan.IsConnectable
import com.polidea.rxandroidble3.scan.ScanFilter
import com.polidea.rxandroidble3.scan.ScanRecord
import com.polidea.rxandroidble3.scan.ScanResult
import com.polidea.rxandroidble3.scan.ScanSettings
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import stubs.SimulatedWatch
import java.util.UUID

abstract class RxBleClient {
    abstract fun getBleDevice(macAddress: String): RxBleDevice
    abstract fun scanBleDevices(scanSettings: ScanSettings, vararg filters: ScanFilter): Observable<ScanResult>

    companion object {
        @JvmStatic
        var logOptions: LogOptions? = null
            private set

        @JvmStatic
        fun create(context: Context): RxBleClient = SimulatedRxBleClient(context.applicationContext ?: context)

        @JvmStatic
        fun updateLogOptions(options: LogOptions) {
            logOptions = options
        }
    }
}

private class SimulatedRxBleClient(val context: Context) : RxBleClient() {
    override fun getBleDevice(macAddress: String): RxBleDevice = RxBleDevice(macAddress)

    override fun scanBleDevices(scanSettings: ScanSettings, vararg filters: ScanFilter): Observable<ScanResult> {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null || !adapter.isEnabled) {
            // The library fails here with BleScanException, giving a Bluetooth-disabled reason.
            return Observable.error(BleException("Bluetooth disabled"))
        }
        val device = RxBleDevice(SimulatedWatch.macAddress)
        if (filters.isNotEmpty() && filters.none { it.matches(device) }) return Observable.never()
        val result = ScanResult(
            device, SimulatedWatch.rssi, System.nanoTime(), scanSettings.callbackType,
            ScanRecord(SimulatedWatch.advertisement()), IsConnectable.CONNECTABLE
        )
        // The scan keeps running until the caller disposes it, as a real scan does.
        return Observable.just(result).concatWith(Observable.never())
    }
}

/** A remote device; only the simulated watch's address connects. */
class RxBleDevice(val macAddress: String) {
    val name: String?
        get() = if (macAddress.equals(SimulatedWatch.macAddress, true)) SimulatedWatch.name else null

    val bluetoothDevice: BluetoothDevice?
        get() = BluetoothAdapter.getDefaultAdapter()?.getRemoteDevice(macAddress)

    fun establishConnection(autoConnect: Boolean): Observable<RxBleConnection> {
        // Other addresses fail at once and a second connection is allowed; the library attempts a
        // real connection and rejects a second one with BleAlreadyConnectedException.
        if (!macAddress.equals(SimulatedWatch.macAddress, true)) {
            return Observable.error(BleDisconnectedException(macAddress))
        }
        SimulatedWatch.connected = true
        return Observable.just(RxBleConnection(this)).concatWith(Observable.never<RxBleConnection>())
            .doOnDispose { SimulatedWatch.connected = false }
    }

    override fun toString() = "RxBleDevice{$macAddress}"
}

/** A connection to the simulated watch: each write is recorded and echoed back, as the library's write does. */
class RxBleConnection(val device: RxBleDevice) {
    /**
     * The UUID is ignored; the library fails with BleCharacteristicNotFoundException when it finds
     * no such characteristic.
     */
    fun writeCharacteristic(uuid: UUID, data: ByteArray): Single<ByteArray> = write(data)

    fun writeCharacteristic(characteristic: android.bluetooth.BluetoothGattCharacteristic, data: ByteArray): Single<ByteArray> =
        write(data)

    private fun write(data: ByteArray): Single<ByteArray> {
        if (!SimulatedWatch.connected) return Single.error(BleDisconnectedException(device.macAddress))
        SimulatedWatch.written.add(data.copyOf())
        return Single.just(data)
    }

    fun discoverServices(): Single<RxBleDeviceServices> = Single.just(RxBleDeviceServices(emptyList()))

    fun createNewLongWriteBuilder(): LongWriteOperationBuilder = LongWriteOperationBuilder(this)

    class LongWriteOperationBuilder internal constructor(private val connection: RxBleConnection) {
        private var bytes = ByteArray(0)
        private var batch = 20
        fun setBytes(bytes: ByteArray) = apply { this.bytes = bytes }
        fun setCharacteristicUuid(uuid: UUID) = this
        fun setCharacteristic(characteristic: android.bluetooth.BluetoothGattCharacteristic) = this
        fun setMaxBatchSize(size: Int) = apply { batch = size }
        // Each chunk is emitted as it is written; the library's long write emits the whole byte
        // array once, when done.
        fun build(): Observable<ByteArray> {
            val chunks = bytes.toList().chunked(batch.coerceAtLeast(1)).map { it.toByteArray() }
            return Observable.fromIterable(chunks).concatMapSingle { connection.write(it) }
        }
    }
}

class RxBleDeviceServices(val bluetoothGattServices: List<BluetoothGattService>) {
    fun getService(uuid: UUID): Single<BluetoothGattService> {
        val found = bluetoothGattServices.firstOrNull { it.uuid == uuid }
            ?: BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        return Single.just(found)
    }
}

/** Adapter states, read once from BluetoothAdapter (Robolectric's shadow on the host). */
class RxBleAdapterStateObservable(context: Context) : Observable<RxBleAdapterStateObservable.BleAdapterState>() {
    class BleAdapterState private constructor(private val usable: Boolean, private val name: String) {
        fun isUsable() = usable
        override fun toString() = name

        companion object {
            @JvmField val STATE_ON = BleAdapterState(true, "STATE_ON")
            @JvmField val STATE_OFF = BleAdapterState(false, "STATE_OFF")
            @JvmField val STATE_TURNING_ON = BleAdapterState(false, "STATE_TURNING_ON")
            @JvmField val STATE_TURNING_OFF = BleAdapterState(false, "STATE_TURNING_OFF")
        }
    }

    override fun subscribeActual(observer: io.reactivex.rxjava3.core.Observer<in BleAdapterState>) {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val state = if (adapter != null && adapter.isEnabled) BleAdapterState.STATE_ON else BleAdapterState.STATE_OFF
        Observable.just(state).concatWith(Observable.never()).subscribe(observer)
    }
}
