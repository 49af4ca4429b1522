// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the INotifyResponse callback, as the app implements or calls it.
package com.veepoo.protocol.listener.base;


public interface INotifyResponse {
    void notifyState(int state);
}
