/*
 * Lets a BluetoothDfuAdapter post its ready and reconnect steps to a Handler as Runnables. The
 * mode fixed at construction picks which step run performs, and the adapter keeps one instance per
 * mode.
 */
package app.dfu.bluetooth;

public final class AdapterRunnable implements Runnable {
    public final int mode;
    public final BluetoothDfuAdapter adapter;

    public AdapterRunnable(BluetoothDfuAdapter adapter, int i) {
        this.mode = i;
        this.adapter = adapter;
    }

    // Mode 0 marks the adapter ready; any other mode retries the connection.
    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                BluetoothDfuAdapter bluetoothDfuAdapter = this.adapter;
                // The check only avoids a redundant write, so dfuState is 512 either way before
                // onReady runs.
                if (bluetoothDfuAdapter.dfuState != 512) {
                    bluetoothDfuAdapter.dfuState = 512;
                }
                bluetoothDfuAdapter.onReady();
                return;
            default:
                this.adapter.retryConnect();
                return;
        }
    }
}
