/*
 * Turns scanner callbacks into DeviceEvents on a DeviceManager: each scan message emits code 6 and
 * each scan error code 5, and neither the message nor the error object is passed along.
 */
package bluetooth;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_bt_ota.model.BleScanMessage;

import java.util.Objects;

import listeners.OnScanListener;
import status.DeviceEvent;

// Forwards scan results and errors to the DeviceManager's event stream
public final class ScanListener implements OnScanListener {
	
	public final DeviceManager manager;
	
	public ScanListener(DeviceManager manager) {
		this.manager = manager;
	}
	
	@Override
    public final void onScanMessage(BluetoothDevice bluetoothDevice, BleScanMessage message) {
		manager.events.emit(new DeviceEvent(6));
    }

    @Override
    public final void onScanError(ScanInfo error) {
    	Objects.toString(error);
    	manager.events.emit(new DeviceEvent(5));
    }
}
