// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPBloodOxygenInfo {
    public CRPBloodOxygenInfo() {}
    public CRPBloodOxygenInfo(List<Integer> list) {
        this.list = list;
    }
    private List<Integer> list;
    public List<Integer> getList() { return list; }
    public void setList(List<Integer> list) { this.list = list; }
    @Override public String toString() { return getClass().getSimpleName() + "{list=" + list + "}"; }
}
