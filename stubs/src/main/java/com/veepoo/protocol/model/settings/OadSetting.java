// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder OadSetting, with only the members the app uses.
package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.datas.*;

public class OadSetting {
    private String deviceAddress;
    private String deviceVersion;
    private String deviceTestVersion;
    private String deviceNumber;
    private boolean isOadModel;

    public OadSetting() {}

    public OadSetting(String deviceAddress, String deviceVersion, String deviceTestVersion, int deviceNumber, boolean isOadModel) {
        this.deviceAddress = deviceAddress;
        this.deviceVersion = deviceVersion;
        this.deviceTestVersion = deviceTestVersion;
        this.deviceNumber = String.valueOf(deviceNumber);
        this.isOadModel = isOadModel;
    }

    public String getDeviceAddress() { return deviceAddress; }
    public void setDeviceAddress(String v) { this.deviceAddress = v; }

    public String getDeviceVersion() { return deviceVersion; }
    public void setDeviceVersion(String v) { this.deviceVersion = v; }

    public String getDeviceTestVersion() { return deviceTestVersion; }
    public void setDeviceTestVersion(String v) { this.deviceTestVersion = v; }

    public String getDeviceNumber() { return deviceNumber; }
    public void setDeviceNumber(String v) { this.deviceNumber = v; }

    public boolean isOadModel() { return isOadModel; }
    public void setOadModel(boolean v) { this.isOadModel = v; }

    @Override public String toString() { return "OadSetting{" + "deviceAddress=" + deviceAddress + " " + "deviceVersion=" + deviceVersion + " " + "deviceTestVersion=" + deviceTestVersion + " " + "deviceNumber=" + deviceNumber + " " + "isOadModel=" + isOadModel + " " + "}"; }
}
