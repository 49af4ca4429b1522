/*
 * Routes each SpO2 data update from the Veepoo SDK by type: 0 goes to VeepooManager.onSpo2Data and
 * any other value goes to logSpo2End.
 */
package com.dradanor.orunningplus.manager;

import com.veepoo.protocol.listener.data.ISpo2hDataListener;
import com.veepoo.protocol.model.datas.Spo2hData;

public final class VeepooSpo2hListener implements ISpo2hDataListener {
    public final int type;

    public VeepooSpo2hListener(int type) {
        this.type = type;
    }

    @Override
    public void onSpO2HADataChange(Spo2hData data) {
        switch (type) {
            case 0:
                VeepooManager.onSpo2Data(data);
                break;
            // Negative type codes also land here.
            default:
                VeepooManager.logSpo2End(data);
                break;
        }
    }
}
