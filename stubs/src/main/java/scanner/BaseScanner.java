// Stand-in for Realtek (Realsil) core SDK internals that ota.OtaGattConnection calls (a BLE scanner with its params;
// no scanning happens in this build); no served package has them under this name.
package scanner;

import com.realsil.sdk.core.bluetooth.scanner.ScannerParams;

public class BaseScanner {
    public ScannerParams scannerParams;
    public volatile boolean scanning;

    public void cancelScan() {
        scanning = false;
    }
}
