// Stand-in for Realtek (Realsil) core SDK internals that app.dfu.bluetooth.BluetoothDfuAdapter calls (the running
// DFU task; release() ends it); no served package has them under this name.
package worker;

public class ThreadUtil {
    public volatile boolean released;

    public void release() {
        released = true;
    }
}
