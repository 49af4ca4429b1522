// Stand-in for Realtek (Realsil) DFU SDK internals that app.device.protocol.ImageSelector, app.dfu.bluetooth.BluetoothDfuAdapter
// and ota.OtaGattConnection call (a(): error code, b(): error type); // no served package has them under this name.
package com.realsil.sdk.dfu;

public class DfuException extends Exception {
    private final int code;
    private final int type;

    public DfuException(String message, int code) {
        this(message, code, 0);
    }

    public DfuException(String message, int code, int type) {
        super(message);
        this.code = code;
        this.type = type;
    }

    public int a() {
        return code;
    }

    public int b() {
        return type;
    }
}
