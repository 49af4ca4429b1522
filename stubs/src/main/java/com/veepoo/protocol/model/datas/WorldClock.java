// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder WorldClock, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class WorldClock {
    private String cityName;
    private int timeZone;

    public WorldClock() {}

    public String getCityName() { return cityName; }
    public void setCityName(String v) { this.cityName = v; }

    public int getTimeZone() { return timeZone; }
    public void setTimeZone(int v) { this.timeZone = v; }

    @Override public String toString() { return "WorldClock{" + "cityName=" + cityName + " " + "timeZone=" + timeZone + " " + "}"; }
}
