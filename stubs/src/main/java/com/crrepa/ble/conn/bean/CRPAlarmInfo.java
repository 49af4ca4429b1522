// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPAlarmInfo {
    public CRPAlarmInfo() {}
    private boolean enable;
    private int id;
    private int hour;
    private int minute;
    private int repeatMode;
    private Date date;
    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getHour() { return hour; }
    public void setHour(int hour) { this.hour = hour; }
    public int getMinute() { return minute; }
    public void setMinute(int minute) { this.minute = minute; }
    public int getRepeatMode() { return repeatMode; }
    public void setRepeatMode(int repeatMode) { this.repeatMode = repeatMode; }
    public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }
    @Override public String toString() { return getClass().getSimpleName() + "{enable=" + enable + ", id=" + id + ", hour=" + hour + ", minute=" + minute + ", repeatMode=" + repeatMode + ", date=" + date + "}"; }
}
