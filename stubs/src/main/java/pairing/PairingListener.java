// Stand-in for watch SDK pairing internals that app.message.MessageHandler (kind 8) calls; no served package has them under this name.
package pairing;

import android.bluetooth.BluetoothDevice;

/** Told of a device found while pairing. */
public interface PairingListener {
    void onDevice(BluetoothDevice device);
}
