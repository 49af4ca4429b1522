package app.bluetooth;

import callbacks.BleCallback;

import ww.g;

/**
 * Holds the current connection and its callback; both start null.
 */
public final class BleConnectionHolder {
    public static final Object lock = a9.b.d(g.SYNCHRONIZED, BleInitializers.HOLDER);
    public BleConnection connection;
    public BleCallback callback;
}
