package app.bluetooth3;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import bluetooth.BluetoothError;

/**
 * The pairing (bonding) side of the classic Bluetooth link: the device being paired, the thread that
 * pairs the queued devices (PairDeviceThread) and the listener told of adapter and bond changes
 * (BleEventReceiver kind 3).
 */
public class PairingManager {
    /** Told of the adapter turning on or off and of each bond state change. */
    public interface Listener {
        void onAdapterStateChanged(boolean adapterOn, boolean bleSupported);

        void onBondStateChanged(BluetoothDevice device, int bondState);
    }

    public final Context context;
    public final Listener listener;
    /** Carries the pairing timeout (message 1014). */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PairDeviceThread pairThread;
    public BluetoothDevice pairingDevice;
    public BluetoothDevice currentDevice;
    public BluetoothError lastError;

    public PairingManager(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Whether the device is bonded with this phone. */
    public boolean isConnected(BluetoothDevice device) {
        return device != null && device.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    /** A bond is being removed before the device is paired again. */
    public void onRemoveBondStarted(BluetoothDevice device) {
        pairingDevice = device;
    }

    /** Pairing failed: the error is kept and the device is no longer the one being paired. */
    public void onPairFailed(BluetoothDevice device, BluetoothError error) {
        lastError = error;
        if (device == null || device.equals(pairingDevice)) {
            pairingDevice = null;
        }
    }
}
