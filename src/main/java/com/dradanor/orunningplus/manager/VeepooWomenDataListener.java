/*
 * Sends each women's-health data update from the Veepoo SDK to VeepooManager by type: 0 goes to
 * logMenstruationSetting and any other value goes to logPregnancyStatus.
 */
package com.dradanor.orunningplus.manager;

import com.veepoo.protocol.listener.data.IWomenDataListener;
import com.veepoo.protocol.model.datas.WomenData;

public final class VeepooWomenDataListener implements IWomenDataListener {
    public final int type;

    public VeepooWomenDataListener(int type) {
        this.type = type;
    }

    @Override
    public void onWomenDataChange(WomenData womenData) {
        switch (type) {
            case 0:
                VeepooManager.logMenstruationSetting(womenData);
                break;
            // Every nonzero type, negatives included, ends up here.
            default:
                VeepooManager.logPregnancyStatus(womenData);
                break;
        }
    }
}
