// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder AllSetSetting, with only the members the app uses.
package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.datas.*;

public class AllSetSetting {
    private com.veepoo.protocol.model.enums.EAllSetType type;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int isOpen;
    private int isAuto;

    public AllSetSetting() {}

    public AllSetSetting(com.veepoo.protocol.model.enums.EAllSetType type, int startHour, int startMinute, int endHour, int endMinute, int isOpen, int isAuto) {
        this.type = type;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.isOpen = isOpen;
        this.isAuto = isAuto;
    }

    public com.veepoo.protocol.model.enums.EAllSetType getType() { return type; }
    public void setType(com.veepoo.protocol.model.enums.EAllSetType v) { this.type = v; }

    public int getStartHour() { return startHour; }
    public void setStartHour(int v) { this.startHour = v; }

    public int getStartMinute() { return startMinute; }
    public void setStartMinute(int v) { this.startMinute = v; }

    public int getEndHour() { return endHour; }
    public void setEndHour(int v) { this.endHour = v; }

    public int getEndMinute() { return endMinute; }
    public void setEndMinute(int v) { this.endMinute = v; }

    public int getIsOpen() { return isOpen; }
    public void setIsOpen(int v) { this.isOpen = v; }

    public int getIsAuto() { return isAuto; }
    public void setIsAuto(int v) { this.isAuto = v; }

    @Override public String toString() { return "AllSetSetting{" + "type=" + type + " " + "startHour=" + startHour + " " + "startMinute=" + startMinute + " " + "endHour=" + endHour + " " + "endMinute=" + endMinute + " " + "isOpen=" + isOpen + " " + "isAuto=" + isAuto + " " + "}"; }
}
