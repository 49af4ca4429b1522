// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder HRVFiveMinuteData, with only the members the app uses.
package com.veepoo.protocol.model.datas.ecg;

import com.veepoo.protocol.model.datas.*;

public class HRVFiveMinuteData {
    private int hrvType;
    private int[] hrv5;
    private int[] rr50;
    private int hrvAverage;

    public HRVFiveMinuteData() {}

    public HRVFiveMinuteData(int hrvType, int[] hrv5, int[] rr50, int hrvAverage) {
        this.hrvType = hrvType;
        this.hrv5 = hrv5;
        this.rr50 = rr50;
        this.hrvAverage = hrvAverage;
    }

    public int getHrvType() { return hrvType; }
    public void setHrvType(int v) { this.hrvType = v; }

    public int[] getHrv5() { return hrv5; }
    public void setHrv5(int[] v) { this.hrv5 = v; }

    public int[] getRr50() { return rr50; }
    public void setRr50(int[] v) { this.rr50 = v; }

    public int getHrvAverage() { return hrvAverage; }
    public void setHrvAverage(int v) { this.hrvAverage = v; }

    @Override public String toString() { return "HRVFiveMinuteData{" + "hrvType=" + hrvType + " " + "hrv5=" + hrv5 + " " + "rr50=" + rr50 + " " + "hrvAverage=" + hrvAverage + " " + "}"; }
}
