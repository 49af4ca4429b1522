/*
 * TimerTask that sends a byte array through BleWatchManager when its timer fires. Type 0 sends the
 * bytes as given; any other type wraps them first.
 */
package com.dradanor.orunningplus.manager;

import java.util.TimerTask;

public final class ByteSendTimerTask extends TimerTask {
    public final BleWatchManager manager;
    public final int type;
    /**
     * Kept by reference, not copied, so changes to the array before the task runs change what is
     * sent.
     */
    public final byte[] data;

    public ByteSendTimerTask(BleWatchManager bleWatchManager, byte[] data, int type) {
        this.type = type;
        this.manager = bleWatchManager;
        this.data = data;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        BleWatchManager bleWatchManager = this.manager;
        switch (this.type) {
            case 0:
                bleWatchManager.sendData(this.data);
                return;
            default:
                // Wrap the bytes into a packet with command byte 1 before sending
                bleWatchManager.sendData(BleWatchManager.buildCommand((byte) 1, this.data));
                return;
        }
    }
}
