/*
 * Passes every all-settings report from the Veepoo SDK to VeepooManager.logSpo2AutoDetectSetting
 * and does nothing else.
 */
package com.dradanor.orunningplus.manager;

import com.veepoo.protocol.listener.data.IAllSetDataListener;
import com.veepoo.protocol.model.datas.AllSetData;

public final class VeepooAllSetDataListener implements IAllSetDataListener {
    @Override
    public void onAllSetDataChangeListener(AllSetData allSetData) {
        VeepooManager.logSpo2AutoDetectSetting(allSetData);
    }
}
