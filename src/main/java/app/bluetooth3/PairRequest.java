package app.bluetooth3;

import android.bluetooth.BluetoothDevice;

/** One queued job of PairDeviceThread: the device and what to do (NONE = check its bond, else remove the bond). */
public final class PairRequest {
    public final BluetoothDevice target;
    public final int kind;

    public PairRequest(BluetoothDevice target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
