// Stand-in for Realtek (Realsil) core SDK internals that app.dfu.bluetooth.BluetoothDfuAdapter calls (one shared
// manager; listeners registered are held in a list); no served package has them under this name.
package bluetooth;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public class BluetoothProfileManager {
    public static BluetoothProfileManager instance;
    public final Context context;
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    private BluetoothProfileManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new BluetoothProfileManager(context);
        }
    }

    public void addListener(Object listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
