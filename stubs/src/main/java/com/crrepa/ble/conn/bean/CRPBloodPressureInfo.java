// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPBloodPressureInfo {
    public CRPBloodPressureInfo() {}
    public CRPBloodPressureInfo(List<BloodPressureBean> list) {
        this.list = list;
    }
    private List<BloodPressureBean> list;
    public List<BloodPressureBean> getList() { return list; }
    public void setList(List<BloodPressureBean> list) { this.list = list; }
    @Override public String toString() { return getClass().getSimpleName() + "{list=" + list + "}"; }

    /** One reading of a continuous blood-pressure series. */
    public static class BloodPressureBean {
        public BloodPressureBean() {}
        public BloodPressureBean(int sbp, int dbp) { this.sbp = sbp; this.dbp = dbp; }
        private int sbp;
        private int dbp;
        public int getSbp() { return sbp; }
        public void setSbp(int sbp) { this.sbp = sbp; }
        public int getDbp() { return dbp; }
        public void setDbp(int dbp) { this.dbp = dbp; }
        @Override public String toString() { return getClass().getSimpleName() + "{sbp=" + sbp + ", dbp=" + dbp + "}"; }
    }
}
