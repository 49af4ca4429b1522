/*
 * Runnable that switches the watch sync mode through BleHelper unless the manager already reports
 * the target one. Type 0 targets mode 2 and any other type targets mode 3. Each switch resets
 * BleHelper first, then starts the mode with the watch type as text and a ProcessTask built from
 * the manager.
 */
package com.dradanor.orunningplus.manager;

import app.core.BleHelper;

public final class StateCheckRunnable implements Runnable {
    public final WatchManager owner;
    public final int type;

    public StateCheckRunnable(WatchManager watchManager, int type) {
        this.type = type;
        this.owner = watchManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WatchManager watchManager = this.owner;
        switch (this.type) {
            case 0: {
                // If sync mode is already 2, nothing is reset or started, so repeated runs leave a
                // running mode alone.
                if (watchManager.getSyncMode() != 2) {
                    BleHelper.reset();
                    String watchType = String.valueOf(watchManager.getWatchType());
                    // The task gets code 3 while mode 2 starts; the default branch pairs 2 with
                    // mode 3.
                    ProcessTask processTask = new ProcessTask(watchManager, 3);
                    BleHelper.startMode(2, watchType, processTask);
                    return;
                }
                return;
            }
            default: {
                if (watchManager.getSyncMode() != 3) {
                    BleHelper.reset();
                    String watchType = String.valueOf(watchManager.getWatchType());
                    ProcessTask processTask = new ProcessTask(watchManager, 2);
                    BleHelper.startMode(3, watchType, processTask);
                    return;
                }
                return;
            }
        }
    }
}
