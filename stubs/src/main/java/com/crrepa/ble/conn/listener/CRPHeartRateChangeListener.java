// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a callback the SDK calls on the app; every method defaults to doing nothing
package com.crrepa.ble.conn.listener;

import java.util.*;
import com.crrepa.ble.conn.bean.*;
import com.crrepa.ble.conn.type.*;

public interface CRPHeartRateChangeListener {
    default void onMeasuring(int heartRate) {}
    default void onOnceMeasureComplete(int heartRate) {}
    default void onMeasureComplete(CRPHistoryDynamicRateType type, CRPHeartRateInfo info) {}
    default void on24HourMeasureResult(CRPHeartRateInfo info) {}
    default void onMovementMeasureResult(List<CRPMovementHeartRateInfo> list) {}
    default void onHistoryHeartRate(List<CRPHeartRateInfo> list) {}
}
