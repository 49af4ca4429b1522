/*
 * Forwards each sedentary-reminder setting from the Veepoo SDK to
 * VeepooManager.logSedentarySetting; it holds no state of its own.
 */
package com.dradanor.orunningplus.manager;

import com.veepoo.protocol.listener.data.ILongSeatDataListener;
import com.veepoo.protocol.model.datas.LongSeatData;

public final class LongSeatDataListener implements ILongSeatDataListener {
    @Override // com.veepoo.protocol.listener.data.ILongSeatDataListener
    public final void onLongSeatDataChange(LongSeatData longSeatData) {
        VeepooManager.logSedentarySetting(longSeatData);
    }
}
