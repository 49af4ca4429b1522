package app.dfu.bluetooth;

/**
 * An error the DFU adapter posts to its state handler: the error type and its code.
 */
public final class DfuErrorInfo {
    public int type;
    public int code;
}
