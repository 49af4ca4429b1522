// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the IDeviceBTConnectionListener callback, as the app implements or calls it.
package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.*;
import com.veepoo.protocol.model.enums.*;
import com.veepoo.protocol.model.settings.*;

public interface IDeviceBTConnectionListener {
    void onDeviceBTConnecting();
    void onDeviceBTConnected();
    void onDeviceBTDisconnected();
    void onDeviceBTConnectTimeout();

    /** The callbacks' default bodies (they do nothing), for implementers that pass each callback on to them. */
    final class DefaultImpls {
        private DefaultImpls() {}
        public static void onDeviceBTConnecting(IDeviceBTConnectionListener listener) {}
        public static void onDeviceBTConnected(IDeviceBTConnectionListener listener) {}
        public static void onDeviceBTDisconnected(IDeviceBTConnectionListener listener) {}
        public static void onDeviceBTConnectTimeout(IDeviceBTConnectionListener listener) {}
    }
}
