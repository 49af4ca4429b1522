// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder AlarmData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class AlarmData {
    private java.util.List alarmList;
    private com.veepoo.protocol.model.enums.EOprateStauts oprate;

    public AlarmData() {}

    public java.util.List getAlarmList() { return alarmList; }
    public void setAlarmList(java.util.List v) { this.alarmList = v; }

    public com.veepoo.protocol.model.enums.EOprateStauts getOprate() { return oprate; }
    public void setOprate(com.veepoo.protocol.model.enums.EOprateStauts v) { this.oprate = v; }

    @Override public String toString() { return "AlarmData{" + "alarmList=" + alarmList + " " + "oprate=" + oprate + " " + "}"; }
}
