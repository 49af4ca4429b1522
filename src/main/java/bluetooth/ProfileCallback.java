/*
 * Adapts profile and UUID callbacks to one of two targets chosen by kind. Kind 0 emits a
 * DeviceEvent on a DeviceManager: 0 on disconnect, 9 on device connect, 10 on profile connect and
 * 8 when UUIDs are fetched. Any other kind reacts only to the two connect callbacks, passing
 * device and state to BtConnectionManager.scheduleTimeout; onProfileChanged has no effect for any
 * kind.
 */
package bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.ParcelUuid;

import app.bluetooth3.BtConnectionManager;
import listeners.ProfileStateCallback;
import status.DeviceEvent;

// Kind 0 reports to a DeviceManager, any other kind drives a BtConnectionManager
public final class ProfileCallback implements ProfileStateCallback {
	
	/**
	 * Kind 0 requires target to be a DeviceManager and any other kind a BtConnectionManager, or
	 * the casts throw.
	 */
	public final int kind;
	public final Object target;
	
	public ProfileCallback(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	// onDeviceDisconnected
	
	@Override
	public final void onDeviceDisconnected(BluetoothDevice device, int state) {
		// Only kind 0 reacts to a disconnect; other kinds fall through the switch, which has no
		// default.
		switch(kind)
		{
			case 0:
				((DeviceManager) target).events.emit(new DeviceEvent(0));
				break;
		}
	}

	// onDeviceState
	
	private final void onDeviceState(int state, BluetoothDevice device) {
		switch(kind)
		{
			case 0:
		        break;
		}
	}
	
	// onDeviceConnected
	
	@Override
	public final void onDeviceConnected(BluetoothDevice device, int state) {
		switch(kind)
		{
			case 0:
				((DeviceManager) target).events.emit(new DeviceEvent(9));
				break;
			default:
				// scheduleTimeout is static and takes the manager explicitly, so device and
				// profile connects share the same call.
				BtConnectionManager.scheduleTimeout((BtConnectionManager) target, device, state);
				break;
		}
	}
	
	// onProfileChanged
	
	@Override
	public final void onProfileChanged(boolean connected, int state, BluetoothProfile profile) {
		switch(kind)
		{
			case 0:
				break;
		}
	}
	
	// onProfileConnected
    
    @Override
    public final void onProfileConnected(BluetoothDevice device, int state) {
    	switch(kind)
    	{
	    	
    		case 0:
		        DeviceManager manager = (DeviceManager) target;
		        
		        manager.events.emit(new DeviceEvent(10));
		        break;
		        
		    default:
				BtConnectionManager.scheduleTimeout((BtConnectionManager) target, device, state);
		        break;
    	}
    }
    
    // onProfileReady
    
    private final void onProfileReady(boolean bl, int n, BluetoothProfile bluetoothProfile) {
    	switch(kind)
    	{
    		case 0:
		        break;
    	}
    }
    
    // onServiceChanged
    
    private final void onServiceChanged(boolean bl, int n, BluetoothProfile bluetoothProfile) {
    	switch(kind)
    	{
    		case 0:
		        break;
    	}
    }
    
    // onUuidsFetched
    
    @Override
    public final void onUuidsFetched(BluetoothDevice device, ParcelUuid[] uuids) {
    	
    	switch(kind)
    	{
	    	// The UUIDs are not forwarded; only event code 8 reaches the DeviceManager.
	    	case 0:
	    		((DeviceManager) target).events.emit(new DeviceEvent(8));

		        break;
		    
    	}
    	
    }
    
    // onUuidsUpdated
    
    private final void onUuidsUpdated(BluetoothDevice bluetoothDevice, ParcelUuid[] parcelUuidArray) {
    	switch(kind)
    	{
    		case 0:
    			break;
    	}
    }
}
