// Stand-in for Realtek (Realsil) core SDK internals that ota.OtaGattConnection calls (settings of a scan: f the address
// looked for, h the scan time in ms, p the scan filters); no served package has them under this name.
package com.realsil.sdk.core.bluetooth.scanner;

import java.util.List;

public class ScannerParams {
    public final int kind;
    public String f;
    public long h;
    public List p;

    public ScannerParams(int kind) {
        this.kind = kind;
    }
}
