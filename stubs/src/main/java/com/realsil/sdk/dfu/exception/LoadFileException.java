// Stand-in for Realtek (Realsil) DFU SDK internals that app.device.protocol.ImageSelector and app.dfu.bluetooth.BluetoothDfuAdapter
// call (an image file that could not be loaded; a(): error code); // no served package has them under this name.
package com.realsil.sdk.dfu.exception;

import com.realsil.sdk.dfu.DfuException;

public class LoadFileException extends DfuException {
    public LoadFileException(String message, int code, int type) {
        super(message, code, type);
    }
}
