// Stand-in for inuker BluetoothKit notify callback (not served), as the app implements it.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onResponse(int code);
    void onNotify(UUID service, UUID character, byte[] value);
}
