/*
 * Watches a device scan for the one address taken from the context's d field. When a found device
 * matches, it stops the scan and connects to that device. The connection gets a WatchfaceCallbacks
 * built on the same context and a new NotifyHelper. The start, stop and cancel callbacks do
 * nothing.
 */
package app.ble.command2;

import android.content.Context;

import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.veepoo.protocol.VPOperateManager;
import app.ble.connector.WatchfaceCallbacks;

public final class DeviceSearchListener implements SearchResponse {
    public final com.huawei.location.lite.common.chain.e context;

    public DeviceSearchListener(com.huawei.location.lite.common.chain.e context) {
        this.context = context;
    }

    @Override
    public final void onDeviceFounded(SearchResult device) {
        // The found device's address is the receiver of equals, so a null context.d never matches
        // and no connection is made.
        if (device.getAddress().equals((String) context.d)) {
            VPOperateManager.getMangerInstance((Context) context.b_3).stopScanDevice();
            String address = (String) context.d;
            VPOperateManager.getMangerInstance((Context) context.b_3)
                    .connectDevice(address, "deviceName", new WatchfaceCallbacks(context, 14), new NotifyHelper());
        }
    }

    @Override
    public final void onSearchStarted() {
    }

    @Override
    public final void onSearchStopped() {
    }

    @Override
    public final void onSearchCanceled() {
    }
}
