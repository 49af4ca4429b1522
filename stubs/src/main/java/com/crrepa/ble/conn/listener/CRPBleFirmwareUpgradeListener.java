// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a callback the SDK calls on the app; every method defaults to doing nothing
package com.crrepa.ble.conn.listener;

import java.util.*;
import com.crrepa.ble.conn.bean.*;
import com.crrepa.ble.conn.type.*;

public interface CRPBleFirmwareUpgradeListener {
    default void onFirmwareDownloadStarting() {}
    default void onFirmwareDownloadComplete() {}
    default void onUpgradeProgressStarting(boolean success) {}
    /** The update's progress: the app posts percent as FIRMWARE_UPDATE_PROGRESS, which the firmware screen shows as "n %"; value is only logged. */
    default void onUpgradeProgressChanged(int percent, float value) {}
    default void onUpgradeCompleted() {}
    default void onUpgradeAborted() {}
    default void onError(int errorCode, String message) {}
}
