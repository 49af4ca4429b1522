// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the OnFindOadDeviceListener callback, as the app implements or calls it.
package com.veepoo.protocol.listener.oad;


public interface OnFindOadDeviceListener {
    default void findOadDevice(String oadAddress, com.veepoo.protocol.model.enums.ECPUPlatform platform) {}
    default void findOadDevice(String oadAddress, com.veepoo.protocol.model.enums.ECpuType cpuType) {}
    default void unKnowCpu() {}
}
