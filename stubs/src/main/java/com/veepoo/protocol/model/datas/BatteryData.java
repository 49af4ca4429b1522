// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder BatteryData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class BatteryData {
    private int batteryLevel;
    private int batteryPercent;
    private int state;
    private boolean lowBattery;

    public BatteryData() {}

    public int getBatteryLevel() { return batteryLevel; }
    public void setBatteryLevel(int v) { this.batteryLevel = v; }

    public int getBatteryPercent() { return batteryPercent; }
    public void setBatteryPercent(int v) { this.batteryPercent = v; }

    public int getState() { return state; }
    public void setState(int v) { this.state = v; }

    public boolean getLowBattery() { return lowBattery; }
    public void setLowBattery(boolean v) { this.lowBattery = v; }

    @Override public String toString() { return "BatteryData{" + "batteryLevel=" + batteryLevel + " " + "batteryPercent=" + batteryPercent + " " + "state=" + state + " " + "lowBattery=" + lowBattery + " " + "}"; }
}
