// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the OnUpdateCheckListener callback, as the app implements or calls it.
package com.veepoo.protocol.listener.oad;


public interface OnUpdateCheckListener {
    /** The firmware file at the path passed its check. */
    void onCheckSuccess(String filePath);

    /** The firmware check failed with this code. */
    void onCheckFail(int code);
}
