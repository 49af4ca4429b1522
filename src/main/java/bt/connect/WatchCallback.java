package bt.connect;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;

import app.util3.DataUtils;

/**
 * The JieLi watch events of the watch operator (kind 1, owner BtDeviceManager) and of the agent's
 * sender (kind 0): each connection change is written to the log file.
 */
public final class WatchCallback extends OnWatchCallback {
    public final Object owner;
    public final int kind;

    public WatchCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onConnectStateChange(BluetoothDevice device, int status) {
        DataUtils.logToFile("watch connect state " + status + " (" + kind + ")");
    }
}
