// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder ReadOriginSetting, with only the members the app uses.
package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.datas.*;

public class ReadOriginSetting {
    private int day;
    private int position;
    private boolean readOneDay;
    private int watchday;

    public ReadOriginSetting() {}

    public ReadOriginSetting(int day, int position, boolean readOneDay, int watchday) {
        this.day = day;
        this.position = position;
        this.readOneDay = readOneDay;
        this.watchday = watchday;
    }

    public int getDay() { return day; }
    public void setDay(int v) { this.day = v; }

    public int getPosition() { return position; }
    public void setPosition(int v) { this.position = v; }

    public boolean getReadOneDay() { return readOneDay; }
    public void setReadOneDay(boolean v) { this.readOneDay = v; }

    public int getWatchday() { return watchday; }
    public void setWatchday(int v) { this.watchday = v; }

    @Override public String toString() { return "ReadOriginSetting{" + "day=" + day + " " + "position=" + position + " " + "readOneDay=" + readOneDay + " " + "watchday=" + watchday + " " + "}"; }
}
