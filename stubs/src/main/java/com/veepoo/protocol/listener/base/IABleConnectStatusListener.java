// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the connection status callback, as the app implements or calls it.
package com.veepoo.protocol.listener.base;

public abstract class IABleConnectStatusListener {
    public abstract void onConnectStatusChanged(String mac, int status);
}
