// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder ScreenSetting, with only the members the app uses.
package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.datas.*;

public class ScreenSetting {
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int level;
    private int otherLeverl;
    private int auto;
    private int maxLevel;

    public ScreenSetting() {}

    public ScreenSetting(int startHour, int startMinute, int endHour, int endMinute, int level, int otherLeverl) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.level = level;
        this.otherLeverl = otherLeverl;
    }

    public int getStartHour() { return startHour; }
    public void setStartHour(int v) { this.startHour = v; }

    public int getStartMinute() { return startMinute; }
    public void setStartMinute(int v) { this.startMinute = v; }

    public int getEndHour() { return endHour; }
    public void setEndHour(int v) { this.endHour = v; }

    public int getEndMinute() { return endMinute; }
    public void setEndMinute(int v) { this.endMinute = v; }

    public int getLevel() { return level; }
    public void setLevel(int v) { this.level = v; }

    public int getOtherLeverl() { return otherLeverl; }
    public void setOtherLeverl(int v) { this.otherLeverl = v; }

    public int getAuto() { return auto; }
    public void setAuto(int v) { this.auto = v; }

    public int getMaxLevel() { return maxLevel; }
    public void setMaxLevel(int v) { this.maxLevel = v; }

    @Override public String toString() { return "ScreenSetting{" + "startHour=" + startHour + " " + "startMinute=" + startMinute + " " + "endHour=" + endHour + " " + "endMinute=" + endMinute + " " + "level=" + level + " " + "otherLeverl=" + otherLeverl + " " + "auto=" + auto + " " + "maxLevel=" + maxLevel + " " + "}"; }
}
