// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the OnFindOadDeviceListener callback, as the app implements or calls it.
package com.veepoo.protocol.listener.oad;


public interface OnFindOadDeviceListener {
}
