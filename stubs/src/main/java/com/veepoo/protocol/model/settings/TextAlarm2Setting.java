// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder TextAlarm2Setting, with only the members the app uses.
package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.datas.*;

public class TextAlarm2Setting {
    private int alarmId;
    private int alarmHour;
    private int alarmMinute;
    private String repeatStatus;
    private String unRepeatDate;
    private boolean isOpen;
    private String content;
    private int scene;

    public TextAlarm2Setting() {}

    public int getAlarmId() { return alarmId; }
    public void setAlarmId(int v) { this.alarmId = v; }

    public int getAlarmHour() { return alarmHour; }
    public void setAlarmHour(int v) { this.alarmHour = v; }

    public int getAlarmMinute() { return alarmMinute; }
    public void setAlarmMinute(int v) { this.alarmMinute = v; }

    public String getRepeatStatus() { return repeatStatus; }
    public void setRepeatStatus(String v) { this.repeatStatus = v; }

    public String getUnRepeatDate() { return unRepeatDate; }
    public void setUnRepeatDate(String v) { this.unRepeatDate = v; }

    public boolean isOpen() { return isOpen; }
    public void setOpen(boolean v) { this.isOpen = v; }

    public String getContent() { return content; }
    public void setContent(String v) { this.content = v; }

    public int getScene() { return scene; }
    public void setScene(int v) { this.scene = v; }

    @Override public String toString() { return "TextAlarm2Setting{" + "alarmId=" + alarmId + " " + "alarmHour=" + alarmHour + " " + "alarmMinute=" + alarmMinute + " " + "repeatStatus=" + repeatStatus + " " + "unRepeatDate=" + unRepeatDate + " " + "isOpen=" + isOpen + " " + "content=" + content + " " + "scene=" + scene + " " + "}"; }
}
