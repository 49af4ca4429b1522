/*
 * Adapts discovery callbacks to one of two targets chosen by kind. Kind 0 only emits a DeviceEvent
 * on a DeviceManager: 7 for state changes, 3 for found devices and 4 for discovery changes. Any
 * other kind drives a BtConnectionManager: state 12 reschedules handler messages, state 10 and
 * found devices are reported as state 0, and turning discovery off tears down every tracked
 * socket, listener and device.
 */
package bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.google.android.gms.internal.measurement.DeviceChecks;

import java.util.List;

import app.bluetooth3.BtConnectionManager;
import listeners.DiscoveryCallback;
import status.DeviceEvent;
import com.dradanor.orunningplus.utils.DownloadListener;

// Kind 0 reports to a DeviceManager, any other kind drives a BtConnectionManager
public final class DeviceCallback implements DiscoveryCallback {
	
	/**
	 * Any value other than 0 selects the BtConnectionManager branch, and target must then be that
	 * type or the cast throws ClassCastException.
	 */
	public final int kind;
	public final Object target;
	
	public DeviceCallback(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	
    // onDeviceStateChanged
    
    @Override
    public final void onDeviceStateChanged(BluetoothDevice device, int state) {
    	
    	switch(kind)
    	{
        	case 0:
        		((DeviceManager) target).events.emit(new DeviceEvent(7));
        		break;
        		
        	default:
        		BtConnectionManager btManager = (BtConnectionManager) target;
        		
                // Devices that fail the DeviceChecks.e check are ignored for every state.
                if (!DeviceChecks.e(device, null)) {
                    return;
                }
                
            	DeviceChecks.i(device);
                if (state == 12) {
                	// Removing before sending leaves a single pending 41013, so each state-12
                	// report restarts its 30 second delay instead of stacking messages.
                	btManager.handler.removeMessages(41013);
                	btManager.handler.sendEmptyMessageDelayed(41013, 30000L);
                	// When DeviceChecks.f accepts the device for PRIMARY or SECONDARY, 41015 is
                	// restarted with a 3 second delay and 41014 is skipped; otherwise 41014 is
                	// sent at once.
                	if (DeviceChecks.f(device, ProfileUuids.PRIMARY) || DeviceChecks.f(device, ProfileUuids.SECONDARY)) {
                    	btManager.handler.removeMessages(41015);
                    	btManager.handler.sendEmptyMessageDelayed(41015, 3000L);
                        return;
                    }
                	btManager.handler.sendEmptyMessage(41014);
                    return;
                }
                
                if (state == 10) {
                	btManager.onDeviceStateChanged(device, 0);
                }
                return;
    	}
    }
    
    @Override
    public final void onDeviceFound(BluetoothDevice device, ScanInfo info) {
    	
    	switch(kind) 
    	{
	    	case 0:	    		
	    		DeviceManager manager = (DeviceManager) target;
	    		
	    		// The found device is written into the caller's ScanInfo before the event is
	    		// emitted, so that object is changed in place.
	    		info.device = device;
	    		manager.events.emit(new DeviceEvent(3));
	    		break;
	   
	    	default:
	    	    BtConnectionManager btManager = (BtConnectionManager) target;
	    		
	            if (DeviceChecks.e(device, null)) {
	            	btManager.onDeviceStateChanged(device, 0);
	            }	            
	            break;
    	}
    }

    @Override
    public final void onDiscoveryChanged(boolean enabled, boolean discovering) {
    	
    	switch(kind)
    	{
     	
    	case 0:    
    			DeviceManager manager = (DeviceManager) target;
    			
    			manager.events.emit(new DeviceEvent(4));
        		break;
        		
    	default:    			
    		// Only enabled == false triggers teardown; discovering is read by neither branch.
    		if (!enabled)
    		{
    			BtConnectionManager btManager = (BtConnectionManager) target;
    			for (BluetoothDevice device : (List<BluetoothDevice>) btManager.deviceList)
    			{	
    				DeviceChecks.i(device);
    				if (device == null || !btManager.deviceList.contains(device)) {
    					continue;
    				}

    				// Sockets and listeners are keyed by device address; a close failure is
    				// printed and the loop moves on.
    				BluetoothSocket socket = (BluetoothSocket)btManager.sockets.remove(device.getAddress());
    				if (socket != null) {
    					try {
    						socket.close();
    					} catch (Exception e) {
    						e.printStackTrace();	
    					}
    				}

    				DownloadListener listener = (DownloadListener) btManager.listeners.remove(device.getAddress());
    				btManager.deviceList.remove(device);
    			}
    			// All three collections are cleared and the current device set to null, so nothing
    			// tracked before the adapter went off remains.
    			btManager.sockets.clear();
    			btManager.listeners.clear();
    			btManager.deviceList.clear();
    			btManager.setCurrentDevice(null);
    		}
    	}
    	
    }
}
