/*
 * Wraps an OTA connection attempt for one device in an AsyncTask whose background step only posts
 * TaskRunnable code 11 to the main looper, so the real work runs there. The constructor links a
 * ConnectCallback back to this task and the updater, and creates an RFCOMM socket that
 * cancellation closes. Gatt objects handed to publishGatt reach onProgressUpdate on the main
 * thread, where they become the shared GattHolder.gatt.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothSocket;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sxr.sdk.ble.keepfit.service.BluetoothLeService;

import connection.GattHolder;
import ota.ConnectCallback;
import ota.OtaConstants;
import ota.OtaUpdater;

import java.io.IOException;

public final class DeviceConnectTask extends AsyncTask<Void, BluetoothGatt, Boolean> {

    public final ConnectCallback helper;
    public final BluetoothDevice device;
    public final BluetoothSocket socket;
    public final BluetoothLeService service;

    @Override
    public final void onCancelled(Boolean bool) {
        // AsyncTask's onCancelled(Result) calls onCancelled() by default, so this super call also
        // reaches the override below, and close is attempted from both. An IOException from close
        // is ignored.
        super.onCancelled(bool);
        try {
            BluetoothSocket bluetoothSocket = this.socket;
            if (bluetoothSocket != null) {
                bluetoothSocket.close();
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public final void onCancelled() {
        super.onCancelled();
        try {
            BluetoothSocket bluetoothSocket = this.socket;
            if (bluetoothSocket != null) {
                bluetoothSocket.close();
            }
        } catch (IOException ignored) {
        }
    }

    public DeviceConnectTask(BluetoothLeService bluetoothLeService, BluetoothDevice device, OtaUpdater updater) {
        Log.e("DeviceGattTask", "DeviceConnectTask init");
        this.service = bluetoothLeService;
        ConnectCallback callback = new ConnectCallback();
        // new Handler() binds to the calling thread's Looper, so the task must be constructed on a
        // thread that has one.
        callback.handler = new Handler();
        callback.task = this;
        this.helper = callback;
        BluetoothAdapter.getDefaultAdapter();
        this.device = device;
        this.helper.updater = updater;
        BluetoothSocket bluetoothSocket = null;
        // An IOException leaves socket null, which both cancel paths tolerate.
        try {
            bluetoothSocket = device.createRfcommSocketToServiceRecord(OtaConstants.characteristicUuid);
        } catch (IOException ignored) {
        }
        this.socket = bluetoothSocket;
    }

    @Override
    public final void onProgressUpdate(BluetoothGatt[] gatts) {
        // Runs on the main thread. A different existing gatt is disconnected and closed before it
        // is replaced, while publishing the same object again keeps it open.
        BluetoothGatt bluetoothGatt = gatts[0];
        BluetoothGatt currentGatt = GattHolder.gatt;
        if (currentGatt != null && bluetoothGatt != currentGatt) {
            currentGatt.disconnect();
            GattHolder.gatt.close();
        }
        GattHolder.gatt = bluetoothGatt;
    }

    @Override
    public final Boolean doInBackground(Void[] params) {
        // The result is always true, whatever the posted runnable later does.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 11));
        return true;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final void onPostExecute(Boolean bool) {
        super.onPostExecute(bool);
    }

    /**
     * publishProgress delivers to onProgressUpdate on the main thread, and AsyncTask skips that
     * delivery once the task is cancelled.
     */
    public final void publishGatt(BluetoothGatt bluetoothGatt) {
        publishProgress(bluetoothGatt);
    }
}
