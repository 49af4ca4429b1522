/*
 * Passes each blood-pressure detection result from the Veepoo SDK straight to
 * VeepooManager.onBpDetectData without inspecting it.
 */
package com.dradanor.orunningplus.manager;

import com.veepoo.protocol.listener.data.IBPDetectDataListener;
import com.veepoo.protocol.model.datas.BpData;

public final class BloodPressureDetectListener implements IBPDetectDataListener {
    @Override // com.veepoo.protocol.listener.data.IBPDetectDataListener
    public final void onDataChange(BpData bpData) {
        VeepooManager.onBpDetectData(bpData);
    }
}
