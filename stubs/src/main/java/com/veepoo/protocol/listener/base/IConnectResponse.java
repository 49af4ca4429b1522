// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the IConnectResponse callback, as the app implements or calls it.
package com.veepoo.protocol.listener.base;


public interface IConnectResponse {
    void connectState(int code, com.inuker.bluetooth.library.model.BleGattProfile profile, boolean isOadModel);
}
