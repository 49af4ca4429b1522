package fundo;

import app.debug.BleConnector;
import com.google.android.gms.internal.measurement.f4_2;

/**
 * Holds the Fundo watch connection (its GATT service) and the write queue it sends through; the
 * application builds both once and initialises the connection on every start.
 */
public final class FundoBluetoothManager {
    private static final FundoBluetoothManager INSTANCE = new FundoBluetoothManager();

    /** Null until the application builds it. */
    public BleConnector bluetoothService;

    public f4_2 commandQueue;

    private FundoBluetoothManager() {
    }

    public static FundoBluetoothManager getInstance() {
        return INSTANCE;
    }
}
