// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder CustomSettingData, with only the members the app uses.
package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.datas.*;

public class CustomSettingData {
    private int status;
    private boolean is24Hour;
    private int metricSystem;

    public CustomSettingData() {}

    public int getStatus() { return status; }
    public void setStatus(int v) { this.status = v; }

    public boolean getIs24Hour() { return is24Hour; }
    public void setIs24Hour(boolean v) { this.is24Hour = v; }

    public int getMetricSystem() { return metricSystem; }
    public void setMetricSystem(int v) { this.metricSystem = v; }

    @Override public String toString() { return "CustomSettingData{" + "status=" + status + " " + "is24Hour=" + is24Hour + " " + "metricSystem=" + metricSystem + " " + "}"; }
}
