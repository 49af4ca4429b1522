// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPNewDrinkWaterPeriodInfo {
    public CRPNewDrinkWaterPeriodInfo() {}
    private int id;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    @Override public String toString() { return getClass().getSimpleName() + "{id=" + id + "}"; }
}
