// Stand-in for the CRP ring SDK as the app bundles it (com.dravelio.ble, vendor, not served): a callback the SDK calls on the app; every method defaults to doing nothing
package com.dravelio.ble.conn.listener;

import java.util.*;
import com.dravelio.ble.conn.bean.*;
import com.dravelio.ble.conn.type.*;

public interface CRPBloodOxygenChangeListener {
    default void onBloodOxygen(int bloodOxygen) {}
    default void onTimingInterval(int interval) {}
    default void onTimingBloodOxygen(CRPTimingBloodOxygenInfo info) {}
    default void onHistoryBloodOxygen(List<Object> list) {}
    default void onSupportSleepBloodOxygen(boolean support) {}
}
