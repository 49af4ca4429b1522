// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder Spo2hData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class Spo2hData {
    private int value;
    private int checkingProgress;
    private int rateValue;
    private boolean isChecking;
    private com.veepoo.protocol.model.enums.EDeviceStatus deviceState;

    public Spo2hData() {}

    public int getValue() { return value; }
    public void setValue(int v) { this.value = v; }

    public int getCheckingProgress() { return checkingProgress; }
    public void setCheckingProgress(int v) { this.checkingProgress = v; }

    public int getRateValue() { return rateValue; }
    public void setRateValue(int v) { this.rateValue = v; }

    public boolean isChecking() { return isChecking; }
    public void setChecking(boolean v) { this.isChecking = v; }

    public com.veepoo.protocol.model.enums.EDeviceStatus getDeviceState() { return deviceState; }
    public void setDeviceState(com.veepoo.protocol.model.enums.EDeviceStatus v) { this.deviceState = v; }

    @Override public String toString() { return "Spo2hData{" + "value=" + value + " " + "checkingProgress=" + checkingProgress + " " + "rateValue=" + rateValue + " " + "isChecking=" + isChecking + " " + "deviceState=" + deviceState + " " + "}"; }
}
