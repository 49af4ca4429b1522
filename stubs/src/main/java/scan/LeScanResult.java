// Stand-in for Realtek (Realsil) core SDK internals that ota.OtaGattConnection calls (one scan result); no served package has them under this name.
package scan;

import android.bluetooth.BluetoothDevice;

public class LeScanResult {
    public BluetoothDevice device;
    public String name;
    public byte[] scanRecord;
    public int rssi;
}
