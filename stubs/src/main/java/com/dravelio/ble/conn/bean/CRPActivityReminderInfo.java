// Stand-in for the CRP ring SDK as the app bundles it (com.dravelio.ble, vendor, not served): a data bean the SDK passes to and from the app
package com.dravelio.ble.conn.bean;

import java.util.*;

public class CRPActivityReminderInfo {
    public CRPActivityReminderInfo() {}
    public CRPActivityReminderInfo(boolean enable, byte period, byte steps, byte startHour, byte endHour) {
        this.enable = enable;
        this.period = period;
        this.steps = steps;
        this.startHour = startHour;
        this.endHour = endHour;
    }
    private boolean enable;
    private byte period;
    private byte steps;
    private byte startHour;
    private byte endHour;
    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public byte getPeriod() { return period; }
    public void setPeriod(byte period) { this.period = period; }
    public byte getSteps() { return steps; }
    public void setSteps(byte steps) { this.steps = steps; }
    public byte getStartHour() { return startHour; }
    public void setStartHour(byte startHour) { this.startHour = startHour; }
    public byte getEndHour() { return endHour; }
    public void setEndHour(byte endHour) { this.endHour = endHour; }
    @Override public String toString() { return getClass().getSimpleName() + "{enable=" + enable + ", period=" + period + ", steps=" + steps + ", startHour=" + startHour + ", endHour=" + endHour + "}"; }
}
