// Stand-in for Realtek (Realsil) core SDK internals that ota.OtaGattConnection calls (the shared GATT client manager;
// instance is set by init); no served package has them under this name.
package gattclient;

import android.content.Context;

import app.dfu.bluetooth.GattCallback;
import gattcore.BaseGattManager;

public class GattClientManager extends BaseGattManager {
    public static GattClientManager instance;

    private GattClientManager(Context context) {
        super(context);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new GattClientManager(context);
        }
    }

    public void registerCallback(String address, GattCallback callback) {
        addCallback(address, callback);
    }
}
