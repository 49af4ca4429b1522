// Stand-in for SXR watch SDK internals (vendor, not served) that BleEventReceiver (kind 0, the OTA steps) uses.
package ota;

import android.os.RemoteException;

/** The OTA gatt client, which is given the packet size and callback; it keeps them. */
public class GattClient {
    public int packetSize;
    public Object callback;

    public void configure(int packetSize, Object callback) throws RemoteException {
        this.packetSize = packetSize;
        this.callback = callback;
    }
}
