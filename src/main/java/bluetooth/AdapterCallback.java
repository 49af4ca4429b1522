/*
 * Receives bond state changes for a DeviceManager. Every change emits a DeviceEvent with code 11
 * on the manager's events holder, then any state other than 1 goes on to updateDeviceState;
 * discovered devices are ignored.
 */
package bluetooth;

import android.bluetooth.BluetoothDevice;

import com.google.android.gms.internal.measurement.DeviceChecks;

import java.util.Objects;
import java.util.UUID;

import listeners.BondCallback;
import status.DeviceEvent;

// Forwards bond state changes to the DeviceManager
public final class AdapterCallback implements BondCallback {

    
    public final DeviceManager manager;
    
	public AdapterCallback(DeviceManager manager) {
		this.manager = manager;
	} 
    
    // onBondStateChanged

    @Override
    public final void onBondStateChanged(BluetoothDevice device, int state) {
    	manager.events.emit(new DeviceEvent(11));
    	UUID serviceUuid = ProfileUuids.SERVICE;
        DeviceChecks.i(device);
        Objects.toString(serviceUuid);
        // State 1 still produces the code 11 event above but never reaches updateDeviceState.
        if (state != 1) {
            manager.updateDeviceState(device, state);
        }
    }

    // onDeviceDiscovered
    
    @Override
    public final void onDeviceDiscovered(BluetoothDevice device) {
    }

 
}
