// Stand-in for the CRP ring SDK as the app bundles it (com.dravelio.ble, vendor, not served): a callback the SDK calls on the app; every method defaults to doing nothing
package com.dravelio.ble.conn.listener;

import java.util.*;
import com.dravelio.ble.conn.bean.*;
import com.dravelio.ble.conn.type.*;

public interface CRPTrainingChangeListener {
    default void onTrainingState(CRPTrainingState state) {}
    default void onTrainingState(int day, CRPTrainingState state) {}
    default void onDailyTrainingChange(CRPDailyTrainingInfo info) {}
    default void onGoalsReached(CRPGoalsType type) {}
    default void onHistoryDailyTrainingChange(List<CRPHistoryDailyTrainingInfo> list) {}
    default void onHistoryTrainingChange(List<CRPHistoryTrainingInfo> list) {}
    default void onSupportTrainingList(List<CRPSupportTrainingInfo> list) {}
    default void onTrainingChange(CRPTrainingInfo info) {}
}
