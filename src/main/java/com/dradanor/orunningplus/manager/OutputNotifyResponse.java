/*
 * When a notification-enable request answers, with any code, this logs it and asks
 * VPOperateManager to change the MTU to 247, with DialSyncCallback(12) receiving the outcome.
 * Notified values are ignored.
 */
package com.dradanor.orunningplus.manager;

import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.veepoo.protocol.VPOperateManager;
import com.dradanor.orunningplus.function.dialSelect.DialSyncCallback;
import com.dradanor.orunningplus.utils.AppLogger;

import java.util.UUID;

public final class OutputNotifyResponse implements BleNotifyResponse{
    @Override
    public void onResponse(int code) {
        AppLogger.logDebug("输出已开启通知=");
        VPOperateManager.getInstance().changeMTU(247, new DialSyncCallback(12));
    }

    @Override
    public void onNotify(UUID service, UUID character, byte[] value) {
    }
}
