// Stand-in for the JieLi OTA callback bundled with the Veepoo SDK (not served), as the app implements it.
package com.inuker.bluetooth.library.jieli.ota;

import com.jieli.jl_bt_ota.model.base.BaseError;

public final class JLOTAHolder {
    public interface OnJLDeviceOTAListener {
        void onOTAStart();
        void onProgress(float progress);
        void onOTASuccess();
        void onOTAFailed(BaseError error);
        void onNeedReconnect(String bluetoothAddr, String dfuLangAddr, boolean needAutoReconnect);
        void onDFULangConnectSuccess(String bluetoothAddr);
        void onDFULangConnectFailed(String error);
    }
}
