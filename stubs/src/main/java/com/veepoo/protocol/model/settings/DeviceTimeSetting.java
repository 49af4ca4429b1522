// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder DeviceTimeSetting, with only the members the app uses.
package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.datas.*;

public class DeviceTimeSetting {
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    private com.veepoo.protocol.model.enums.ETimeMode timeMode;

    public DeviceTimeSetting() {}

    public DeviceTimeSetting(int year, int month, int day, int hour, int minute, int second) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public DeviceTimeSetting(int year, int month, int day, int hour, int minute, int second, com.veepoo.protocol.model.enums.ETimeMode timeMode) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.timeMode = timeMode;
    }

    public int getYear() { return year; }
    public void setYear(int v) { this.year = v; }

    public int getMonth() { return month; }
    public void setMonth(int v) { this.month = v; }

    public int getDay() { return day; }
    public void setDay(int v) { this.day = v; }

    public int getHour() { return hour; }
    public void setHour(int v) { this.hour = v; }

    public int getMinute() { return minute; }
    public void setMinute(int v) { this.minute = v; }

    public int getSecond() { return second; }
    public void setSecond(int v) { this.second = v; }

    public com.veepoo.protocol.model.enums.ETimeMode getTimeMode() { return timeMode; }
    public void setTimeMode(com.veepoo.protocol.model.enums.ETimeMode v) { this.timeMode = v; }

    @Override public String toString() { return "DeviceTimeSetting{" + "year=" + year + " " + "month=" + month + " " + "day=" + day + " " + "hour=" + hour + " " + "minute=" + minute + " " + "second=" + second + " " + "timeMode=" + timeMode + " " + "}"; }
}
