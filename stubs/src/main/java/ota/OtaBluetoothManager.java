// Stand-in for SXR watch SDK internals (vendor, not served) that BleEventReceiver (kind 0, the OTA steps) uses.
package ota;

import android.content.Intent;

/** The OTA link's settings and steps; no watch is connected, so the steps only record what was asked. */
public class OtaBluetoothManager {
    public int sendDelay;
    public int retryLimit;
    public int batchSize;
    public boolean rebootRequested;
    public boolean connected;
    public Intent lastBroadcast;

    /** Sends the OTA step to the app's listeners (kept as the last one sent). */
    public void broadcast(Intent intent) {
        lastBroadcast = intent;
    }

    public void disconnect() {
        connected = false;
    }

    public void close() {
        connected = false;
    }
}
