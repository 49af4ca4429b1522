/*
 * Picks the OTA GATT objects during setup, chosen by kind. Kind 0 asks the discovered device
 * services for the OTA service. Any other kind casts its input to a BluetoothGattService,
 * configures the data characteristic and returns the control characteristic.
 */
package app.ota

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import com.polidea.rxandroidble3.RxBleDeviceServices
import com.polidea.rxandroidble3.exceptions.BleCharacteristicNotFoundException
import io.reactivex.rxjava3.functions.Function

class CharacteristicSelector(val kind: Int) : Function<Any, Any> {
    override fun apply(serviceDiscover: Any): Any {
        return when (kind) {
            0 -> (serviceDiscover as RxBleDeviceServices).getService(OtaConnection.SERVICE_UUID)
            else -> {
                val suotaService = serviceDiscover as BluetoothGattService
                val dataUuid = OtaConnection.DATA_CHARACTERISTIC_UUID
                // A missing characteristic throws BleCharacteristicNotFoundException, which
                // reaches the stream that applies this function as an error.
                val dataCharacteristic = suotaService.getCharacteristic(dataUuid)
                        ?: throw BleCharacteristicNotFoundException(dataUuid)
                // No-response writes let firmware packets go out without an acknowledgement per
                // packet. This is set before the control lookup, so it stays applied even if that
                // lookup then throws.
                dataCharacteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                val controlUuid = OtaConnection.CONTROL_CHARACTERISTIC_UUID
                suotaService.getCharacteristic(controlUuid)
                        ?: throw BleCharacteristicNotFoundException(controlUuid)
            }
        }
    }

    companion object {
        @JvmField
        val SERVICE_SELECTOR = CharacteristicSelector(0)

        @JvmField
        val CHARACTERISTIC_SELECTOR = CharacteristicSelector(1)
    }
}
