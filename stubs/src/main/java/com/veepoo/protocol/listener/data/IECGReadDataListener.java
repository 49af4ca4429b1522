// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the IECGReadDataListener callback, as the app implements or calls it.
package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.*;
import com.veepoo.protocol.model.enums.*;
import com.veepoo.protocol.model.settings.*;

public interface IECGReadDataListener {
    void readDataFinish(java.util.List resultList);
    default void readDiagnosisDataFinish(java.util.List resultList) {}
}
