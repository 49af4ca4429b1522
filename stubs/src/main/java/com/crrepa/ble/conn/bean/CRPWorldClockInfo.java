// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPWorldClockInfo {
    public CRPWorldClockInfo() {}
    private byte id;
    private int timeZone;
    private int jetLag;
    private String city;
    public byte getId() { return id; }
    public void setId(byte id) { this.id = id; }
    public int getTimeZone() { return timeZone; }
    public void setTimeZone(int timeZone) { this.timeZone = timeZone; }
    public int getJetLag() { return jetLag; }
    public void setJetLag(int jetLag) { this.jetLag = jetLag; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    @Override public String toString() { return getClass().getSimpleName() + "{id=" + id + ", timeZone=" + timeZone + ", jetLag=" + jetLag + ", city=" + city + "}"; }
}
