// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder TextAlarmData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class TextAlarmData {
    private java.util.List textAlarm2SettingList;
    private com.veepoo.protocol.model.enums.EOprateStauts oprate;

    public TextAlarmData() {}

    public java.util.List getTextAlarm2SettingList() { return textAlarm2SettingList; }
    public void setTextAlarm2SettingList(java.util.List v) { this.textAlarm2SettingList = v; }

    public com.veepoo.protocol.model.enums.EOprateStauts getOprate() { return oprate; }
    public void setOprate(com.veepoo.protocol.model.enums.EOprateStauts v) { this.oprate = v; }

    @Override public String toString() { return "TextAlarmData{" + "textAlarm2SettingList=" + textAlarm2SettingList + " " + "oprate=" + oprate + " " + "}"; }
}
