/*
 * Receives blood-pressure setting updates from the Veepoo SDK and relays each one unchanged to the
 * static VeepooManager.logBpSetting method.
 */
package com.dradanor.orunningplus.manager;

import com.veepoo.protocol.listener.data.IBPSettingDataListener;
import com.veepoo.protocol.model.datas.BpSettingData;

public final class BpSettingDataListener implements IBPSettingDataListener {
    @Override // com.veepoo.protocol.listener.data.IBPSettingDataListener
    public final void onDataChange(BpSettingData bpSettingData) {
        VeepooManager.logBpSetting(bpSettingData);
    }
}
