// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder UserDateInfo, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class UserDateInfo {
    private int year;
    private int month;
    private int day;

    public UserDateInfo() {}

    public int getYear() { return year; }
    public void setYear(int v) { this.year = v; }

    public int getMonth() { return month; }
    public void setMonth(int v) { this.month = v; }

    public int getDay() { return day; }
    public void setDay(int v) { this.day = v; }

    @Override public String toString() { return "UserDateInfo{" + "year=" + year + " " + "month=" + month + " " + "day=" + day + " " + "}"; }
}
