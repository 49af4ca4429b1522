// Stand-in for Realtek (Realsil) DFU SDK internals that ota.OtaGattConnection calls (kind 2: the GATT callback of
// its connection; the owner and kind are held, no callback is acted on in this build); no served package has them under this name.
package app.dfu.bluetooth;

import android.bluetooth.BluetoothGattCallback;

public class GattCallback extends BluetoothGattCallback {
    public final Object owner;
    public final int kind;

    public GattCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
