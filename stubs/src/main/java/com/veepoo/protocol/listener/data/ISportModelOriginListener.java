// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the ISportModelOriginListener callback, as the app implements or calls it.
package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.*;
import com.veepoo.protocol.model.enums.*;
import com.veepoo.protocol.model.settings.*;

public interface ISportModelOriginListener {
    void onReadOriginProgressDetail(int day, String date, int allPackage, int currentPackage);
    void onReadOriginProgress(float progress);
    void onReadOriginComplete();
    void onHeadChangeListListener(SportModelOriginHeadData head);
    void onItemChangeListListener(java.util.List<SportModelOriginItemData> items);
    void onGPSWatchSportModeHeadChange(SportModelGPSWatchOriginHeadData head);
}
