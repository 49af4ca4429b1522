// Stand-in for Realtek (Realsil) DFU SDK internals that ota.OtaGattConnection calls (an OTA step that failed;
// a(): error code); no served package has them under this name.
package com.realsil.sdk.dfu.exception;

import com.realsil.sdk.dfu.DfuException;

public class OtaException extends DfuException {
    public OtaException(String message, int code, int type) {
        super(message, code, type);
    }
}
