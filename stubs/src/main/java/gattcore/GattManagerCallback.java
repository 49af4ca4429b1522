// Stand-in for Realtek (Realsil) core SDK internals that ota.OtaGattConnection calls (the GATT callback of a
// BaseGattManager connection: records the state and hands each event to the address's callbacks); no served package has them under this name.
package gattcore;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import app.dfu.bluetooth.GattCallback;

public class GattManagerCallback extends BluetoothGattCallback {
    public final BaseGattManager manager;

    public GattManagerCallback(BaseGattManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        String address = gatt.getDevice().getAddress();
        manager.connectionStates.put(address, newState);
        for (GattCallback callback : manager.getCallbacks(address)) {
            callback.onConnectionStateChange(gatt, status, newState);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        for (GattCallback callback : manager.getCallbacks(gatt.getDevice().getAddress())) {
            callback.onServicesDiscovered(gatt, status);
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        for (GattCallback callback : manager.getCallbacks(gatt.getDevice().getAddress())) {
            callback.onCharacteristicRead(gatt, characteristic, status);
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        for (GattCallback callback : manager.getCallbacks(gatt.getDevice().getAddress())) {
            callback.onCharacteristicWrite(gatt, characteristic, status);
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        for (GattCallback callback : manager.getCallbacks(gatt.getDevice().getAddress())) {
            callback.onCharacteristicChanged(gatt, characteristic);
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        for (GattCallback callback : manager.getCallbacks(gatt.getDevice().getAddress())) {
            callback.onDescriptorWrite(gatt, descriptor, status);
        }
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        for (GattCallback callback : manager.getCallbacks(gatt.getDevice().getAddress())) {
            callback.onMtuChanged(gatt, mtu, status);
        }
    }
}
