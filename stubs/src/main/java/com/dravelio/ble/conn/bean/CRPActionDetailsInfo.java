// Stand-in for the CRP ring SDK as the app bundles it (com.dravelio.ble, vendor, not served): a data bean the SDK passes to and from the app
package com.dravelio.ble.conn.bean;

import java.util.*;

public class CRPActionDetailsInfo {
    public CRPActionDetailsInfo() {}
    private int id;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    @Override public String toString() { return getClass().getSimpleName() + "{id=" + id + "}"; }
}
