/*
 * Receives the results of RCSP authentication started by BtDeviceManager and records each one in
 * the manager's authenticated flag. It completes the pending AuthCallback and clears it
 * afterwards, so a later result cannot fire it again.
 */
package bt.connect;

import android.bluetooth.BluetoothDevice;

import app.ble.command.BleCommandSender;
import app.util3.DataUtils;

import com.jieli.jl_rcsp.impl.RcspAuth;

/**
 * 通信认证监听器
 */
public final class AuthStatusListener implements RcspAuth.OnRcspAuthListener {
    public final BtDeviceManager manager;

    public AuthStatusListener(BtDeviceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInitResult(boolean result) {
        DataUtils.logToFile("mira-----------onInitResult " + result);
    }

    @Override
    public void onAuthSuccess(BluetoothDevice device) {
        DataUtils.logToFile("mira-----------认证成功");
        // The device connection is announced before the watch callback is registered.
        manager.authenticated = true;
        //认证完成，通知一次当前设备连接状态
        manager.notifyBtDeviceConnection(device, 1);
        //传入回调
        manager.registerOnWatchCallback(manager.watchCallback);
        // Success code 0 is delivered only when the sender requires authentication; otherwise the
        // callback stays pending.
        if (manager.authCallback != null && BleCommandSender.getInstance().authRequired)
        {
            manager.authCallback.onResult(null, 0);
            manager.authCallback = null;
        }
    }

    @Override
    public void onAuthFailed(BluetoothDevice device, int code, String message) {
        DataUtils.logToFile("mira-----------认证失败 " + code);
        //错误
        manager.authenticated = false;
        // Failure reports -2 whatever the authRequired flag says.
        if (manager.authCallback != null) {
            manager.authCallback.onResult(null, -2);
            manager.authCallback = null;
        }
    }
}
