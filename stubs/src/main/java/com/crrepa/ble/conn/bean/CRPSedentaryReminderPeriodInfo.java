// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPSedentaryReminderPeriodInfo {
    public CRPSedentaryReminderPeriodInfo() {}
    public CRPSedentaryReminderPeriodInfo(int startHour, int endHour, int period, int steps) {
        this.startHour = startHour;
        this.endHour = endHour;
        this.period = period;
        this.steps = steps;
    }
    private int startHour;
    private int endHour;
    private int period;
    private int steps;
    public int getStartHour() { return startHour; }
    public void setStartHour(int startHour) { this.startHour = startHour; }
    public int getEndHour() { return endHour; }
    public void setEndHour(int endHour) { this.endHour = endHour; }
    public int getPeriod() { return period; }
    public void setPeriod(int period) { this.period = period; }
    public int getSteps() { return steps; }
    public void setSteps(int steps) { this.steps = steps; }
    @Override public String toString() { return getClass().getSimpleName() + "{startHour=" + startHour + ", endHour=" + endHour + ", period=" + period + ", steps=" + steps + "}"; }
}
