// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the blood glucose callback, as the app implements or calls it.
package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.enums.EBloodGlucoseRiskLevel;
import com.veepoo.protocol.model.enums.EBloodGlucoseStatus;

public abstract class AbsBloodGlucoseChangeListener {
    public abstract void onBloodGlucoseDetect(int progress, float value, EBloodGlucoseRiskLevel level);
    public abstract void onBloodGlucoseStopDetect();
    public abstract void onDetectError(int code, EBloodGlucoseStatus status);
}
