/*
 * Handles BLE connection codes from the app's stack. It clears the authentication flag, maps the
 * code to an RCSP connection status and reports that status through BtDeviceManager. Then it tears
 * down the shared AgentManager state. The AgentManager singleton is created if it is absent so
 * that its handler can be cleared, and afterwards its static instance, agent and sender are all
 * reset.
 */
package bt.connect;

import schema.CommandQueue;

import android.content.Context;
import android.os.Handler;

import app.ble.command.BleCommandSender;
import app.core.BleHelper;
import app.util3.DataUtils;

import com.jieli.jl_rcsp.util.RcspUtil;

import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

import callback.ConnectStateListener;

/**
 * 蓝牙连接状态监听
 */
public final class ConnectStatusHandler implements ConnectStateListener {

    public final BtDeviceManager manager;

    public ConnectStatusHandler(BtDeviceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConnectionChanged(int code) {
        DataUtils.logToFile("mira-------code==" + code);
        int connectStatus = 0;
        //小于10，认证失败
        if (code < 10) {
            manager.authenticated = false;
        }

        // Code 10 is ignored entirely: no status is reported and nothing is torn down.
        if (code != 10) {
            //修改连接状态
            if (code == 1) {
                connectStatus = 2;
            } else if (code != 2 && code != 3 && code != 4) {
                connectStatus = 3;
            }
            int connectionState = RcspUtil.changeConnectStatus(connectStatus);
            DataUtils.logToFile(String.format(Locale.getDefault(), "原连接状态: %d ==> 转换后连接状态: %d", connectStatus, connectionState));
            //通知
            if (null != BleHelper.getConnection()) {
                manager.notifyBtDeviceConnection(BleHelper.getConnection().getDevice(), connectionState);
                BleCommandSender.getInstance();
            }

            // 释放资源
            Context context = manager.context;
            AgentManager agentManager;
            synchronized (AgentManager.class) {
                if (AgentManager.instance == null) {
                    AgentManager.instance = new AgentManager(context);
                }
                agentManager = AgentManager.instance;
            }
            if (AgentManager.agent != null) {
                DataUtils.logToFile("ALiIOT---disconnectIOTServer : isIOTServerConnect = false");
            }
            Handler mainHandler = agentManager.mainHandler;
            if (mainHandler != null) {
                // Passing null removes every pending callback and message posted to the main
                // handler.
                mainHandler.removeCallbacksAndMessages(null);
            }
            CommandQueue sender = AgentManager.sender;
            // Queued commands are dropped and the queue's watch callback is unregistered before
            // the static references are cleared.
            if (sender != null) {
                DataUtils.logToFile("mira---destroy >> ");
                ((LinkedBlockingQueue) sender.queue).clear();
                WatchCallback watchCallback = (WatchCallback) sender.watchCallback;
                ((BtDeviceManager) sender.manager).unregisterOnWatchCallback(watchCallback);
            }
            AgentManager.instance = null;
            AgentManager.agent = null;
            AgentManager.sender = null;
        }
    }

}
