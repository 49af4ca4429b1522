package app.bluetooth;

import kotlin.jvm.functions.Function0;

/**
 * The initializers of the lazily made GATT link objects: BleConnection.lock makes one
 * BleConnection, BleConnectionHolder.lock one BleConnectionHolder.
 */
public final class BleInitializers {
    public static final Function0<BleConnection> CONNECTION = BleConnection::new;
    public static final Function0<BleConnectionHolder> HOLDER = BleConnectionHolder::new;

    private BleInitializers() {
    }
}
