/*
 * Hands every custom-settings report from the Veepoo SDK to VeepooManager.logCustomSetting, with
 * no other processing.
 */
package com.dradanor.orunningplus.manager;

import com.veepoo.protocol.listener.data.ICustomSettingDataListener;
import com.veepoo.protocol.model.settings.CustomSettingData;

public final class VeepooCustomSettingListener implements ICustomSettingDataListener {
    @Override
    public void OnSettingDataChange(CustomSettingData data) {
        VeepooManager.logCustomSetting(data);
    }
}
