// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder LongSeatSetting, with only the members the app uses.
package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.datas.*;

public class LongSeatSetting {
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int threshold;
    private boolean isOpen;

    public LongSeatSetting() {}

    public LongSeatSetting(int startHour, int startMinute, int endHour, int endMinute, int threshold, boolean isOpen) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.threshold = threshold;
        this.isOpen = isOpen;
    }

    public int getStartHour() { return startHour; }
    public void setStartHour(int v) { this.startHour = v; }

    public int getStartMinute() { return startMinute; }
    public void setStartMinute(int v) { this.startMinute = v; }

    public int getEndHour() { return endHour; }
    public void setEndHour(int v) { this.endHour = v; }

    public int getEndMinute() { return endMinute; }
    public void setEndMinute(int v) { this.endMinute = v; }

    public int getThreshold() { return threshold; }
    public void setThreshold(int v) { this.threshold = v; }

    public boolean isOpen() { return isOpen; }
    public void setOpen(boolean v) { this.isOpen = v; }

    @Override public String toString() { return "LongSeatSetting{" + "startHour=" + startHour + " " + "startMinute=" + startMinute + " " + "endHour=" + endHour + " " + "endMinute=" + endMinute + " " + "threshold=" + threshold + " " + "isOpen=" + isOpen + " " + "}"; }
}
