// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the IOriginData3Listener callback, as the app implements or calls it.
package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.*;
import com.veepoo.protocol.model.enums.*;
import com.veepoo.protocol.model.settings.*;

public interface IOriginData3Listener {
    void onOriginFiveMinuteListDataChange(java.util.List<OriginData3> list);
    void onOriginHalfHourDataChange(OriginHalfHourData data);
    void onOriginHRVOriginListDataChange(java.util.List list);
    void onOriginSpo2OriginListDataChange(java.util.List list);
    void onReadOriginProgressDetail(int day, String date, int allPackage, int currentPackage);
    void onReadOriginProgress(float progress);
    void onReadOriginComplete();
}
