/*
 * Pairs one BleConnection with a BleCallback; its static lock initializes the HOLDER value once
 * under synchronization.
 */
package app.bluetooth;

import callbacks.BleCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class BleConnectionHolder {
    public static final Lazy lock = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, BleInitializers.HOLDER);
    public BleConnection connection;
    public BleCallback callback;
}
