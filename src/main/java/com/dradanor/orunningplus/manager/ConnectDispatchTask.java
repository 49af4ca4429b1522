/*
 * Runnable that hands a Bluetooth device record to whichever watch manager the BleDeviceManager
 * currently holds. It logs the result of selectManager() and then reads currManager, calling
 * bindBle with the stored entity when that field is set.
 */
package com.dradanor.orunningplus.manager;

import com.dradanor.orunningplus.base.WatchCommandInterface;
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo;
import com.dradanor.orunningplus.utils.AppLogger;

public final class ConnectDispatchTask implements Runnable {
    public final int type;

    public final BluetoothDeviceInfo entity;
    public final BleDeviceManager manager;

    public ConnectDispatchTask(BleDeviceManager manager, BluetoothDeviceInfo DeviceEntity, int type) {
        this.type = type;
        this.manager = manager;
        this.entity = DeviceEntity;
    }

    @Override
    public void run() {

        // Every value of type, including unlisted ones, runs the same three steps, so type has no
        // effect on behaviour.
        switch (type) {
            case 0:
                // selectManager() is called while building this log message, so removing the log
                // line would also remove that call; it runs before currManager is read.
                AppLogger.logDebug("连接分发  currManager = " + this.manager.selectManager());
                WatchCommandInterface currManager = this.manager.currManager;
                // When currManager is null the device is not bound and nothing reports it.
                if (currManager != null) {
                    currManager.bindBle(this.entity);
                    break;
                }
                break;
            case 1:
                AppLogger.logDebug("连接分发  currManager = " + this.manager.selectManager());
                WatchCommandInterface currManager2 = this.manager.currManager;
                if (currManager2 != null) {
                    currManager2.bindBle(this.entity);
                    break;
                }
                break;
            default:
                AppLogger.logDebug("连接分发  currManager = " + this.manager.selectManager());
                WatchCommandInterface currManager3 = this.manager.currManager;
                if (currManager3 != null) {
                    currManager3.bindBle(this.entity);
                    break;
                }
                break;
        }

    }
}
