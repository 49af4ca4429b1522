package bluetooth;

/** A classic Bluetooth failure: its code and message (pairing failed, adapter closed ...). */
public final class BluetoothError {
    public final int code;
    public final String message;

    public BluetoothError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "BluetoothError(code=" + code + ", message=" + message + ")";
    }
}
