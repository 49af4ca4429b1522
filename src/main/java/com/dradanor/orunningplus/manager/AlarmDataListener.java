/*
 * Receives alarm data pushed through the Veepoo SDK listener and passes each update unchanged to
 * VeepooManager's static logAlarmData method.
 */
package com.dradanor.orunningplus.manager;

import com.veepoo.protocol.listener.data.IAlarmDataListener;
import com.veepoo.protocol.model.datas.AlarmData;

public final class AlarmDataListener implements IAlarmDataListener {
    @Override // com.veepoo.protocol.listener.data.IAlarmDataListener
    public final void onAlarmDataChangeListener(AlarmData alarmData) {
        VeepooManager.logAlarmData(alarmData);
    }
}
