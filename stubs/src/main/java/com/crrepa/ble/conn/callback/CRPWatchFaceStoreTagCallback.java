// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a callback the SDK calls on the app; every method defaults to doing nothing
package com.crrepa.ble.conn.callback;

import java.util.*;
import com.crrepa.ble.conn.bean.*;
import com.crrepa.ble.conn.type.*;

public interface CRPWatchFaceStoreTagCallback {
    default void onWatchFaceStoreTagChange(List<CRPWatchFaceStoreTagInfo> list) {}
    default void onError(String error) {}
}
