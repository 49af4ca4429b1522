// Stand-in for Realtek (Realsil) core SDK internals that ota.OtaGattConnection calls (the LE scanner it starts with its
// scan callback; this build has no radio to scan with, so a scan does not start); no served package has them under this name.
package scan;

import android.content.Context;

import com.realsil.sdk.core.bluetooth.scanner.ScannerParams;

import scanner.BaseScanner;

public class LeScanListener extends BaseScanner {
    public final Context context;
    public final Object callback;

    public LeScanListener(Context context, ScannerParams params, Object callback) {
        this.context = context;
        this.scannerParams = params;
        this.callback = callback;
    }

    public boolean startScan() {
        return false;
    }

    public boolean stopScan() {
        cancelScan();
        return true;
    }
}
