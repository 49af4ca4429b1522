// Stand-in for Realtek (Realsil) core SDK internals that app.command.ScanResultCallback extends (the LE scanner's
// callback; this build has no radio, so nothing calls it); no served package has it under this name.
package app.util4;

import scan.LeScanResult;

/** Callback of an LE scan: scanner state changes and each scan result. */
public abstract class BaseCallback {
    public void onStateChanged(int state) {
    }

    public void onScanResult(LeScanResult device) {
    }
}
