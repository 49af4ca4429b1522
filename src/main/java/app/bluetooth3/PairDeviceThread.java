/*
 * A worker thread that handles queued PairRequest items one at a time, using the queue itself as
 * the lock and wait monitor. For kind NONE it asks the manager whether the target is connected;
 * for any other kind it calls removeBond by reflection and, on success, reports
 * onRemoveBondStarted. After a successful step it waits up to 30 s for signalDevice; otherwise it
 * reports onPairFailed with error code 3. Adding to the queue does not wake an idle worker by
 * itself, but signalDevice(null) does, because waiting is set then.
 */
package app.bluetooth3;

import android.bluetooth.BluetoothDevice;

import com.google.android.gms.internal.measurement.DeviceChecks;

import java.util.concurrent.LinkedBlockingQueue;

import bluetooth.BluetoothError;

public final class PairDeviceThread extends Thread {
    public static final int NONE = 0;
    public final PairingManager manager;
    /**
     * Set while run waits for the result of a request; read by signalDevice under the queue lock.
     */
    public boolean pending;
    public final LinkedBlockingQueue queue;
    public boolean running;
    /**
     * The target of the request being handled, or null between requests. signalDevice ignores a
     * non-null device that does not match it.
     */
    public BluetoothDevice currentDevice;
    /**
     * True while the worker sleeps on an empty queue, false while it handles a request.
     */
    public boolean waiting;

    public PairDeviceThread(PairingManager bluetoothStateMachine) {
        super("PairBtDeviceThread");
        this.manager = bluetoothStateMachine;
        this.queue = new LinkedBlockingQueue<>();
    }

    /**
     * Wakes the worker only for a null device or one that passes the DeviceChecks.e check against
     * currentDevice. With pending and waiting both set it calls notifyAll, with just one of them
     * it calls notify, and with neither it does nothing.
     */
    public final void signalDevice(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice == null || DeviceChecks.e(this.currentDevice, bluetoothDevice)) {
            synchronized (this.queue) {
                if (this.pending) {
                    if (this.waiting) {
                        this.queue.notifyAll();
                    } else {
                        this.queue.notify();
                    }
                } else if (this.waiting) {
                    this.queue.notify();
                }
            }
        }
    }

    @Override
    public final void run() {
        boolean bondedDevice;
        this.running = true;
        // The whole loop holds the queue monitor. Each wait releases it, so signalDevice can only
        // get in while run is waiting.
        synchronized (this.queue) {
            while (this.running) {
                bondedDevice = false;
                this.pending = false;
                this.currentDevice = null;
                // The queue is checked again after every wake-up, so a signal or spurious wake-up
                // on an empty queue just waits again.
                if (this.queue.isEmpty()) {
                    this.waiting = true;
                    try {
                        this.queue.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    this.waiting = false;
                    // peek rather than poll keeps the request at the head while it is handled. It
                    // is removed below after success, failure or timeout.
                    PairRequest pairRequest = (PairRequest) this.queue.peek();
                    if (pairRequest != null) {
                        BluetoothDevice bluetoothDevice = pairRequest.target;
                        this.currentDevice = bluetoothDevice;
                        if (pairRequest.kind == NONE) {
                            bondedDevice = this.manager.isConnected(bluetoothDevice);
                        } else {
                            if (bluetoothDevice != null) {
                                boolean removed;
                                // removeBond() is invoked through reflection
                                try {
                                    // A non-Boolean result or any exception from the reflective
                                    // call counts as a failed removal.
                                    Object result = bluetoothDevice.getClass().getMethod("removeBond", (Class<?>[]) null).invoke(bluetoothDevice, (Object[]) null);
                                    if (result instanceof Boolean) {
                                        removed = (Boolean) result;
                                    } else {
                                        removed = false;
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                    removed = false;
                                }
                                if (removed) {
                                    this.manager.onRemoveBondStarted(bluetoothDevice);
                                    bondedDevice = true;
                                }
                            }
                        }
                        if (bondedDevice) {
                            this.pending = true;
                            // wait until signalDevice() reports the result or 30 s pass
                            try {
                                // If no signal comes within 30 s, the worker goes on and drops the
                                // request without reporting a failure.
                                this.queue.wait(30000L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } else {
                            BluetoothDevice failedDevice = this.currentDevice;
                            // The error text is the target's address, or an empty string when the
                            // request had no device.
                            this.manager.onPairFailed(failedDevice, new BluetoothError(3, failedDevice == null ? "" : failedDevice.getAddress()));
                        }
                    }
                    this.queue.poll();
                }
            }
        }
        // Runs once the loop exits: pending requests are dropped and the manager's current device
        // is cleared.
        this.queue.clear();
        this.manager.currentDevice = null;
    }
}
