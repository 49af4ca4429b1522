// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the IECGDetectListener callback, as the app implements or calls it.
package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.*;
import com.veepoo.protocol.model.enums.*;
import com.veepoo.protocol.model.settings.*;

public interface IECGDetectListener {
    void onEcgDetectInfoChange(EcgDetectInfo info);
    void onEcgDetectStateChange(EcgDetectState state);
    void onEcgDetectResultChange(EcgDetectResult result);
    void onEcgADCChange(int[] ecgData, int[] headData);
    void onEcgDetectDiagnosisChange(EcgDiagnosis diagnosis);
}
