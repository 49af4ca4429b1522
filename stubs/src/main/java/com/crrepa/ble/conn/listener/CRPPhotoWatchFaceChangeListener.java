// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a callback the SDK calls on the app; every method defaults to doing nothing
package com.crrepa.ble.conn.listener;

import java.util.*;
import com.crrepa.ble.conn.bean.*;
import com.crrepa.ble.conn.type.*;

public interface CRPPhotoWatchFaceChangeListener {
    default void onAvailableSize(int available, int total) {}
    default void onDisplayMode(CRPPhotoWatchFaceDisplayMode mode) {}
    default void onSavedWatchFace(List<CRPWatchFaceInfo> list) {}
    default void onWatchFaceLayout(CRPHisiliconWatchFaceLayoutInfo layoutInfo) {}
    default void onWatchFaceElementInfo(CRPWatchFaceElementInfo elementInfo) {}
    default void onJieliWatchFaceConfig(CRPJieliWatchFaceConfigInfo configInfo) {}
    default void onJieliPhotoWatchFace(CRPJieliPhotoWatchFaceInfo photoInfo) {}
    default void onJieliWatchFaceLayout(CRPJieliWatchFaceLayoutInfo layoutInfo) {}
}
