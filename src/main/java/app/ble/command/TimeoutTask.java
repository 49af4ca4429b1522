/*
 * Runnable posted on the sender's handler that reacts when a BLE step does not finish in time,
 * with the type chosen at construction selecting the reaction. Type 0 stops scanning. Type 1
 * retries the head frame. Type 2 rewrites the head packet to command 770 and resends it. Any other
 * type sends the next frame and steps a rotating queue index. Types 1 and 2 count retries on the
 * sender and give up once the count passes 3. On giving up they report failure to the data
 * callback and drop the head of the queue with popQueue.
 */
package app.ble.command;

import app.util3.DataUtils;

public final class TimeoutTask
implements Runnable {
    /**
     * Fixed per instance; selects which branch run takes.
     */
    public final int type;
    public final BleCommandSender sender;

    public TimeoutTask(BleCommandSender bleCommandSender, int type) {
        this.type = type;
        this.sender = bleCommandSender;
    }

    @Override
    public final void run() {
        BleCommandSender bleCommandSender = this.sender;
        switch (this.type) {
            // Steps queueIndex through 0..12, wrapping once it passes 12, so 12 becomes 13 and
            // then 0.
            default: {
                bleCommandSender.sendNextFrame();
                ++bleCommandSender.queueIndex;
                if (bleCommandSender.queueIndex > 12) {
                    bleCommandSender.queueIndex = 0;
                    return;
                }
                return;
            }
            case 2: {
                // Starting from 0, timeouts 1 to 3 resend and the fourth gives up, so at most
                // three resends are made.
                bleCommandSender.ecgCounter = 1 + bleCommandSender.ecgCounter;
                DataUtils.logToFile("实时ECG结束超时,重发 " + bleCommandSender.ecgCounter);
                if (bleCommandSender.ecgCounter > 3) {
                    bleCommandSender.realtimeTesting = false;
                    // Cancels any pending ECG timeout before reporting result 1, so this task does
                    // not fire again for the dropped packet.
                    bleCommandSender.handler.removeCallbacks(bleCommandSender.ecgTimeoutTask);
                    if (bleCommandSender.dataCallback != null) {
                        bleCommandSender.dataCallback.onResult(null, 1);
                    }
                    bleCommandSender.ecgCounter = 0;
                    bleCommandSender.popQueue();
                    return;
                }
                ((Packet)bleCommandSender.sendQueue.get(0)).update(770, new byte[]{0});
                // The head packet has just been set to command 770 with payload {0} and zero
                // retries. Removing the callback before posting keeps only one ECG timeout
                // pending, re-armed for 2500 ms.
                bleCommandSender.sendNextFrame();
                bleCommandSender.handler.removeCallbacks(bleCommandSender.ecgTimeoutTask);
                bleCommandSender.handler.postDelayed(bleCommandSender.ecgTimeoutTask, 2500);
                return;
            }
            case 1: {
                // Both branches give up once frameCount passes 3. They differ in the failure code
                // sent to the callback, 1 here and -1 in the other branch. Only the other branch
                // sets gattWriteFinished before popping.
                if (bleCommandSender.connectState == 9) {
                    bleCommandSender.frameCount = 1 + bleCommandSender.frameCount;
                    DataUtils.logToFile("\u540c\u6b65\u65f6\u95f4\u8d85\u65f6,\u91cd\u53d1 " + bleCommandSender.frameCount);
                    if (bleCommandSender.frameCount > 3) {
                        bleCommandSender.handler.removeCallbacks(bleCommandSender.frameTimeoutTask);
                        // Callback exceptions are caught so the queue is still popped and the
                        // counter reset.
                        try {
                            if (bleCommandSender.dataCallback != null) {
                                bleCommandSender.dataCallback.onResult(null, 1);
                            }
                        }
                        catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        bleCommandSender.popQueue();
                        bleCommandSender.frameCount = 0;
                        return;
                    } else {
                        bleCommandSender.handler.removeCallbacks(bleCommandSender.frameTimeoutTask);
                        // Marks the write finished and zeroes the head packet's retry count before
                        // sendNextFrame runs after this block.
                        bleCommandSender.gattWriteFinished = true;
                        if (bleCommandSender.sendQueue != null && bleCommandSender.sendQueue.size() > 0) {
                            ((Packet)bleCommandSender.sendQueue.get(0)).retryCount = 0;
                        }
                    }
                } else {
                    bleCommandSender.frameCount = 1 + bleCommandSender.frameCount;
                    DataUtils.logToFile("\u91cd\u53d1 " + bleCommandSender.frameCount);
                    if (bleCommandSender.frameCount > 3) {
                        bleCommandSender.handler.removeCallbacks(bleCommandSender.frameTimeoutTask);
                        if (bleCommandSender.dataCallback != null) {
                            try {
                                bleCommandSender.dataCallback.onResult(null, -1);
                            }
                            catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                        bleCommandSender.gattWriteFinished = true;
                        bleCommandSender.popQueue();
                        bleCommandSender.frameCount = 0;
                        return;
                    }
                    bleCommandSender.handler.removeCallbacks(bleCommandSender.frameTimeoutTask);
                    bleCommandSender.gattWriteFinished = true;
                    if (bleCommandSender.sendQueue != null && bleCommandSender.sendQueue.size() > 0) {
                        ((Packet)bleCommandSender.sendQueue.get(0)).retryCount = 0;
                    }
                }
                // Reached only on the retry paths; every give-up path has already returned.
                bleCommandSender.sendNextFrame();
                return;
            }
            case 0: {
                // A scan timeout only logs and stops scanning, with no retry.
                DataUtils.logToFile("TimeOut");
                bleCommandSender.stopScanning();
                return;
            }
        }
    }
}
