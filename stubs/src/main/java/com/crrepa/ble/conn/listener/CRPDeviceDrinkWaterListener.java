// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a callback the SDK calls on the app; every method defaults to doing nothing
package com.crrepa.ble.conn.listener;

import java.util.*;
import com.crrepa.ble.conn.bean.*;
import com.crrepa.ble.conn.type.*;

public interface CRPDeviceDrinkWaterListener {
    default void onDrinkWaterPeriod(CRPDrinkWaterPeriodInfo period) {}
    default void onNewDrinkWaterPeriod(CRPNewDrinkWaterPeriodInfo period) {}
    default void onDrinkWaterGoals(int goals) {}
    default void onTodayWaterIntake(int count) {}
    default void requestWaterIntakeHistory() {}
    default void onWaterIntakeChange(CRPWaterIntakeInfo info) {}
    default void onDeleteWaterIntake(CRPWaterIntakeInfo.WaterIntakeType type, int time) {}
    default void onTodayWaterIntakeHistoryChange(List<CRPWaterIntakeInfo> history) {}
}
