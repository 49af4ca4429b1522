// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder ReadSleepSetting, with only the members the app uses.
package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.datas.*;

public class ReadSleepSetting {
    private int dayInt;
    private boolean readOneDay;
    private int watchDataDay;

    public ReadSleepSetting() {}

    public ReadSleepSetting(int dayInt, boolean readOneDay, int watchDataDay) {
        this.dayInt = dayInt;
        this.readOneDay = readOneDay;
        this.watchDataDay = watchDataDay;
    }

    public int getDayInt() { return dayInt; }
    public void setDayInt(int v) { this.dayInt = v; }

    public boolean getReadOneDay() { return readOneDay; }
    public void setReadOneDay(boolean v) { this.readOneDay = v; }

    public int getWatchDataDay() { return watchDataDay; }
    public void setWatchDataDay(int v) { this.watchDataDay = v; }

    @Override public String toString() { return "ReadSleepSetting{" + "dayInt=" + dayInt + " " + "readOneDay=" + readOneDay + " " + "watchDataDay=" + watchDataDay + " " + "}"; }
}
