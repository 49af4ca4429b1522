// Stand-in for Realtek (Realsil) DFU SDK internals that ota.OtaGattConnection calls (the base of an update
// task: its settings, state, locks and flags, held as set); no served package has them under this name.
package dfutask;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.realsil.sdk.core.bluetooth.scanner.ScannerParams;
import com.realsil.sdk.dfu.model.DfuConfig;

import selectresult.DeviceInfo;

public abstract class BaseDfuTask {
    public final Context context;
    public final DfuConfig config;
    public final Object listener;
    public final DeviceInfo deviceInfo = new DeviceInfo(0);
    public final ImageInfo imageInfo = new ImageInfo();
    public final Object lock = new Object();
    public final Object connectLock = new Object();
    public final Object readLock = new Object();
    public final Object writeLock = new Object();
    public final Object scanLock = new Object();
    public volatile boolean aborted, initialized, connectedCallbackCome, deviceFound, readCallbackReceived,
            writeCallbackReceived, sending;
    public boolean debugLog, verboseLog;
    public volatile int errorState, connectionState, state, otaState;
    public int bufferSize, imageUpdateOffset, otaWorkMode, protocolType;
    public String deviceAddress, targetAddress, targetName;
    public volatile byte[] readValue;

    public BaseDfuTask(Context context, DfuConfig config, Object listener) {
        this.context = context;
        this.config = config;
        this.listener = listener;
    }

    public void initialize() {
    }

    public void loadConfig() {
    }

    public boolean release() {
        aborted = true;
        return true;
    }

    public void stopLeScan() {
    }

    public boolean startLeScan(ScannerParams scanParams) {
        return false;
    }

    public final void scanWithParams(ScannerParams scanParams) {
        startLeScan(scanParams);
    }

    public final DfuConfig getConfig() {
        return config;
    }

    public final DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public final ImageInfo getImageInfo() {
        return imageInfo;
    }

    public boolean isSupported() {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }

    public final BluetoothDevice findRemoteDevice(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return null;
        }
        return adapter.getRemoteDevice(address);
    }

    public final void failWithCode(int code, boolean abort) {
        errorState = code;
        if (abort) {
            aborted = true;
        }
    }

    public void onError(int code) {
        errorState = code;
    }

    public void onServiceError() {
        onError(errorState);
    }

    public void onDisconnected() {
        connectionState = 0;
    }

    public final void setOtaStep(int step) {
        otaState = step;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public void notifyProgress() {
    }
}
