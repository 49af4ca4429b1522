package app.dfu.bluetooth;

/**
 * What the DFU adapter last connected with; retryConnect needs one to reconnect.
 */
public final class ConnectParams {
}
