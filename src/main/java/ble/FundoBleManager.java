package ble;

import app.ble.BleConnection;
import dispatch.BleCommandDispatcher;

/**
 * Holds the Fundo BLE data connection and the dispatcher of commands over it; the application
 * builds both once and initialises the connection on every start.
 */
public final class FundoBleManager {
    private static final FundoBleManager INSTANCE = new FundoBleManager();

    /** Null until the application builds it. */
    public BleConnection bluetoothService;

    public BleCommandDispatcher dispatcher;

    private FundoBleManager() {
    }

    public static FundoBleManager getInstance() {
        return INSTANCE;
    }
}
