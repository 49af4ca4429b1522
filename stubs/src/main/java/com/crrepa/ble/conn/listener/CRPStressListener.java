// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a callback the SDK calls on the app; every method defaults to doing nothing
package com.crrepa.ble.conn.listener;

import java.util.*;
import com.crrepa.ble.conn.bean.*;
import com.crrepa.ble.conn.type.*;

public interface CRPStressListener {
    default void onSupportStress(boolean support) {}
    default void onStressChange(int stress) {}
    default void onHistoryStressChange(List<Object> list) {}
    default void onTimingStressStateChange(boolean open) {}
    default void onTimingStressChange(CRPTimingStressInfo info) {}
}
