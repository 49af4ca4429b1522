// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPContactInfo {
    public CRPContactInfo() {}
    private int id;
    private int address;
    private int width;
    private int height;
    private String name;
    private String number;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getAddress() { return address; }
    public void setAddress(int address) { this.address = address; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    @Override public String toString() { return getClass().getSimpleName() + "{id=" + id + ", address=" + address + ", width=" + width + ", height=" + height + ", name=" + name + ", number=" + number + "}"; }
}
