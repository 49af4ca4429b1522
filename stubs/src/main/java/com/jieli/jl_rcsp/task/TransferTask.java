// Stand-in for the JieLi RCSP protocol library (com.jieli.jl_rcsp, vendor, not served): sending a file to the
// watch (stubs.SimulatedWatch). A failure or a cancel ends it and tells the listener.
package com.jieli.jl_rcsp.task;

import java.io.IOException;
import stubs.SimulatedWatch;

public class TransferTask {
    public interface OnTransferListener {
        default void onFinish(int sent) {}

        default void onError(int code, String message) {}

        default void onCancel() {}
    }

    protected final OnTransferListener listener;
    protected boolean running;

    public TransferTask(OnTransferListener listener) {
        this.listener = listener;
    }

    protected void send(byte[] data) {
        if (!SimulatedWatch.connected) {
            a(new IOException("device not connected"));
            return;
        }
        SimulatedWatch.written.add(data.clone());
        running = false;
        if (listener != null) listener.onFinish(data.length);
    }

    /** The transfer failed. */
    public void a(Exception e) {
        running = false;
        if (listener != null) listener.onError(1, String.valueOf(e.getMessage()));
    }

    /** Reading or writing the file failed. */
    public void a(IOException e) {
        running = false;
        if (listener != null) listener.onError(2, String.valueOf(e.getMessage()));
    }

    /** Cancels the transfer. */
    public void d() {
        if (!running) return;
        running = false;
        if (listener != null) listener.onCancel();
    }
}
