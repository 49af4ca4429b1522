/*
 * Forwards every battery reading the Veepoo SDK delivers to VeepooManager.onBatteryData, with no
 * filtering or transformation of its own.
 */
package com.dradanor.orunningplus.manager;

import com.veepoo.protocol.listener.data.IBatteryDataListener;
import com.veepoo.protocol.model.datas.BatteryData;

public final class BatteryDataListener implements IBatteryDataListener {
    @Override // com.veepoo.protocol.listener.data.IBatteryDataListener
    public final void onDataChange(BatteryData batteryData) {
        VeepooManager.onBatteryData(batteryData);
    }
}
