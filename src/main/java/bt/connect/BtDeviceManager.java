/*
 * Lazily created singleton that adapts the RCSP watch library to this app's BLE stack. Outgoing
 * library data is split into MTU-sized chunks and sent through BleCommandSender, and the connected
 * device is read from BleHelper. init stores the context, registers the connection listener and
 * creates the RcspAuth object, and startAuth does nothing until that object exists. release tears
 * these down and clears the singleton, so the next getInstance builds a fresh manager.
 */
package bt.connect;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import app.ble.command.BleCommandSender;
import app.core.BleHelper;
import dispatch.DeviceInput;

import com.jieli.jl_rcsp.impl.RcspAuth;
import com.jieli.jl_rcsp.impl.WatchOpImpl;

import java.util.ArrayList;

import ble.BleManager;

import callback.AuthCallback;

public final class BtDeviceManager extends WatchOpImpl {
    public static BtDeviceManager instance;
    public static ConnectStatusHandler listener;
    public Context context;
    public BluetoothDevice device;
	public RcspAuth auth;
    public boolean authenticated;
    public AuthCallback authCallback;
    public final WatchCallback watchCallback = new WatchCallback(this, 1);
	public static BtDeviceManager getInstance() {
        if (instance == null) {
            synchronized (BtDeviceManager.class) {
                if (instance == null) {
                    instance = new BtDeviceManager();
                }
            }
        }
        return instance;
    }


    public BtDeviceManager() {
        super(1);
        listener = new ConnectStatusHandler(this);
	}
	public void init(Context context) {
		//更新context
		this.context = context;
		BleHelper.removeOnConnectionStateListener(listener);
        BleCommandSender commandSender = BleCommandSender.getInstance();
        if (commandSender.connectionListeners == null) {
            commandSender.connectionListeners = new ArrayList<>();
        }
        commandSender.connectionListeners.add(listener);
		// An earlier RcspAuth is destroyed before it is replaced, so repeated init calls leave one
		// live authenticator.
		if (auth != null) {
            auth.destroy();
        }
		auth = new RcspAuth(new DeviceInput(this, 25), new AuthStatusListener(this));
	}
	@Override
	public void release() {
		super.release();
		BleHelper.removeOnConnectionStateListener(listener);
		if (auth != null) {
            auth.destroy();
            auth = null;
        }
		instance = null;

		unregisterOnWatchCallback(watchCallback);
	}
	@Override
	public boolean sendDataToDevice(BluetoothDevice device, byte[] data) {
        if (data == null) {
            return false;
        }
        boolean debug = BleHelper.debug;
        // Each chunk holds mtu - 3 bytes. For example, mtu 23 and 45 bytes of data give a size of
        // 20 and three chunks: 20, 20 and a final chunk holding the remaining 5 bytes.
        int size = BleManager.mtu - 3;
        int total_p = data.length / size;
        if ((data.length % size) != 0) {
            total_p++;
        }
        for (int i = 0; i < total_p; i++) {
            int offset = i * size;
            int remain = data.length - offset;
            int length = i == total_p - 1 ? remain : size;
            byte[] temp = new byte[length];
            System.arraycopy(data, offset, temp, 0, length);
            BleCommandSender.getInstance().sendCommand(43690, null, temp);
        }
        return true;
    }
    public void startAuth(AuthCallback callback) {
		boolean debug = BleHelper.debug;
        // Authentication starts only once the sender's connect state reaches 9 and no earlier
        // attempt has succeeded; otherwise the callback is neither stored nor called.
        if (BleCommandSender.getInstance().connectState >= 9 && !authenticated) {
            //代为认证
            if (auth != null) {
                authCallback = callback;
                // Any attempt already running on the device is stopped before a new one starts.
                auth.stopAuth(getConnectedDevice(), false);
                auth.startAuth(getConnectedDevice());
            }
        }
    }
	@Override
    public BluetoothDevice getConnectedDevice() {
        // Without a live connection this returns the last remembered device, which may be stale or
        // null.
        if (BleHelper.getConnection() != null) {
            device = BleHelper.getConnection().getDevice();
        }
        return device;
    }

	
}
