/*
 * Logs each of the four find-device states the Veepoo SDK reports, all under the same tag. The
 * states are found, searching with the watch vibrating and lit, timed out, and not supported from
 * the phone. It changes no state and posts no events.
 */
package com.dradanor.orunningplus.manager;

import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.LogTags;
import com.veepoo.protocol.listener.data.IFindDevicelistener;

public final class FindDeviceListener implements IFindDevicelistener {
    @Override // com.veepoo.protocol.listener.data.IFindDevicelistener
    public final void findedDevice() {
        // tag is read but the message uses its own tag string.
        String tag = LogTags.TAG;
        AppLogger.logDebugTagged("查找设备", "设备已经被找到");
    }

    @Override // com.veepoo.protocol.listener.data.IFindDevicelistener
    public final void findingDevice() {
        String tag = LogTags.TAG;
        AppLogger.logDebugTagged("查找设备", "设备正在震动亮屏，处于查找状态中");
    }

    @Override // com.veepoo.protocol.listener.data.IFindDevicelistener
    public final void unFindDevice() {
        String tag = LogTags.TAG;
        AppLogger.logDebugTagged("查找设备", "查找超时");
    }

    @Override // com.veepoo.protocol.listener.data.IFindDevicelistener
    public final void unSupportFindDeviceByPhone() {
        String tag = LogTags.TAG;
        AppLogger.logDebugTagged("查找设备", "不支持通过手机找");
    }
}
