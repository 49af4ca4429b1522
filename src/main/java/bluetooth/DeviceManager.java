/*
 * Tracks which Bluetooth devices are connected and which one is active, and reports changes as
 * DeviceEvents. The constructor wires scanning, profile and connection helpers to callbacks that
 * point back at this instance. Bond changes then arrive through AdapterCallback at
 * updateDeviceState, which keeps pendingDevices current and calls switchActiveDevice to move
 * connectedDevice.
 */
package bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.DeviceChecks;
import com.veepoo.protocol.VPOperateManager;
import com.veepoo.protocol.jl.classic.impl.BluetoothBrEdr;

import java.util.ArrayList;
import java.util.List;

import bleclient.ScanNotifier;
import app.bluetooth3.BtConnectionManager;
import classic.ProfileManager;
import app.core.TaskHolder;
import app.helpers.SharedHelpers;
import app.message.MessageHandler;
import scan.Scanner;
import status.DeviceEvent;
import app.format.CommonUtils;

public final class DeviceManager {

	public final TaskHolder events;
	/**
	 * Devices reported in state 2 and not since reported in state 0, in order of arrival and
	 * without duplicates, because state 2 adds a device only when absent.
	 */
	public final List pendingDevices;
	public final Handler handler;

	public final BtConnectionManager connector;
	public final BluetoothBrEdr brEdr;
	public final ProfileManager profileManager;
	public Scanner scanner;
	/**
	 * Volatile, so a switch made on one thread is seen by readers on others without locking.
	 */
	public volatile BluetoothDevice connectedDevice;
     	
	public DeviceManager() {
		events = new TaskHolder(28);
		pendingDevices = SharedHelpers.newSynchronizedList();
		// The handler runs on the main looper, so its messages, such as the 4112 cancelled in
		// updateDeviceState, are handled on the main thread.
		handler = new Handler(Looper.getMainLooper(), new MessageHandler(this, 2));
		
		ScanListener scanListener = new ScanListener(this);
		DeviceCallback deviceCallback1 = new DeviceCallback(this, 0);
		ProfileCallback profileCallback1 = new ProfileCallback(this, 0);
		AdapterCallback adapterCallback = new AdapterCallback(this);
		Context context = VPOperateManager.mContext;
		
		if (scanner == null) {
			scanner = Scanner.getInstance();
		}
        new ScanNotifier(context, scanner, scanListener);
		// Order matters: brEdr takes profileManager and connector takes brEdr, so each is built
		// after the one it needs.
		profileManager = new ProfileManager(context, deviceCallback1);
		
		brEdr = new BluetoothBrEdr(context, profileManager, profileCallback1);
		
		connector = new BtConnectionManager(context, brEdr, scanner, adapterCallback);

	
	}

    public final void updateDeviceState(BluetoothDevice device, int state) {
    	
    	// Only handle activity for known devices
        boolean isSubjectDevice;
    	
        // A device counts only if it passes the DeviceChecks.e check, matches brEdr.b(), is connected
        // through connector, or is already pending. Other devices are ignored with no event.
        if (device != null)  {
            if (DeviceChecks.e(device, null) 
                    || DeviceChecks.e(device, brEdr.b()) 
                    || connector.isConnected(device) 
                    || pendingDevices.contains(device)) {
            	isSubjectDevice = true;
            }
        	else
        		isSubjectDevice = false;
        } 
        else
        	isSubjectDevice = false;
        
        DeviceChecks.i(device);
        if (isSubjectDevice) {

            // State 1 skips all bookkeeping but, like every other state for a subject device,
            // still emits event code 1 below.
            if (state != 1) {
                if (DeviceChecks.e(device, null)) {
                	handler.removeMessages(4112);
                }
            	// Example: pending [A, B] with B active and state 0 for B leaves [A]; that is not
            	// empty and B matched connectedDevice, so the device CommonUtils.getFromEnd(1,
            	// pendingDevices) returns becomes active. Removing the last pending device clears
            	// the active one.
            	if (state == 0) {
                    if (device != null) {
                    	
                    	pendingDevices.remove(device);
                        if ((new ArrayList(pendingDevices)).isEmpty()) {
                        	switchActiveDevice( null);
                        }
                        else if (DeviceChecks.e(connectedDevice, device)) {
                        	BluetoothDevice storedDevice = (BluetoothDevice) CommonUtils.getFromEnd(1, pendingDevices);
                        	switchActiveDevice(storedDevice);
                        }
                    }
                } 
            	else if (state == 2) {
                    if (!pendingDevices.contains(device)) {
                    	pendingDevices.add(device);
                    }
                    if (connectedDevice == null) {
                    	switchActiveDevice( device);
                    }
                }
            	
            }
            DeviceChecks.i(device);
            events.emit(new DeviceEvent(1));
        }
    }

    // switchActiveDevice
    
    public final void switchActiveDevice(BluetoothDevice bluetoothDevice) {
        // Nothing happens when the new device matches the current one under DeviceChecks.e.
        if (!DeviceChecks.e(connectedDevice, bluetoothDevice)) {
            // connectedDevice is always replaced. The connector and event code 2 are updated only
            // when there was a previous device and connector reports the new one connected;
            // switching from null just records the device.
            BluetoothDevice bluetoothDevice2 = connectedDevice;
        	connectedDevice = bluetoothDevice;
            if (bluetoothDevice2 != null && connector.isConnected(bluetoothDevice)) {
                if (connector.isConnected(bluetoothDevice)) {
                    connector.setCurrentDevice(bluetoothDevice);
                }
                events.emit(new DeviceEvent(2));
            }
            DeviceChecks.i(connectedDevice);            
        }
    }

}
