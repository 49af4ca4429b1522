// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the IAllHealthDataListener callback, as the app implements or calls it.
package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.*;
import com.veepoo.protocol.model.enums.*;
import com.veepoo.protocol.model.settings.*;

public interface IAllHealthDataListener {
    void onProgress(float progress);
    void onSleepDataChange(String day, SleepData sleepData);
    void onReadSleepComplete();
    void onOringinFiveMinuteDataChange(OriginData originData);
    void onOringinHalfHourDataChange(OriginHalfHourData originHalfHourData);
    void onReadOriginProgressDetail(int day, String date, int allPackage, int currentPackage);
    void onReadOriginProgress(float progress);
    void onReadOriginComplete();
}
