/*
 * Logs each personal-information operation status reported by the Veepoo SDK and does nothing else
 * with it.
 */
package com.dradanor.orunningplus.manager;

import com.dradanor.orunningplus.utils.AppLogger;
import com.veepoo.protocol.listener.data.IPersonInfoDataListener;
import com.veepoo.protocol.model.enums.EOprateStauts;

public final class PersonInfoLogListener implements IPersonInfoDataListener {
    @Override
    public void OnPersoninfoDataChange(EOprateStauts personInfo) {
        AppLogger.logDebug("发送个性化信息："+personInfo);
    }
}
