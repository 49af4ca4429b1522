package scan;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Collects the results of a Bluetooth scan: the scan results and the devices found. When the adapter
 * turns off (BleEventReceiver kind 6) its pending work and lists are cleared.
 */
public class ScanNotifier {
    public final Object handler = new Handler(Looper.getMainLooper());
    /** The adapter whose discovery the scan-timeout message (MessageHandler kind 11) cancels. */
    public final Object adapter = BluetoothAdapter.getDefaultAdapter();
    public final ArrayList<Object> results = new ArrayList<>();
    public final ArrayList<Object> devices = new ArrayList<>();
}
