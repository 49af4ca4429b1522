// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder LowPowerData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class LowPowerData {
    private int lowPowerState;
    private int lowPowerType;
    private int lowPowerNotifyInt;
    private int lowPowerTrunWristerInt;
    private int lowPowerNormalLightInt;
    private int lowPowerShockDelayInt;
    private int l;

    public LowPowerData() {}

    public LowPowerData(int lowPowerState, int lowPowerType, int lowPowerNotifyInt, int lowPowerTrunWristerInt, int lowPowerNormalLightInt, int lowPowerShockDelayInt, int l) {
        this.lowPowerState = lowPowerState;
        this.lowPowerType = lowPowerType;
        this.lowPowerNotifyInt = lowPowerNotifyInt;
        this.lowPowerTrunWristerInt = lowPowerTrunWristerInt;
        this.lowPowerNormalLightInt = lowPowerNormalLightInt;
        this.lowPowerShockDelayInt = lowPowerShockDelayInt;
        this.l = l;
    }

    public int getLowPowerState() { return lowPowerState; }
    public void setLowPowerState(int v) { this.lowPowerState = v; }

    public int getLowPowerType() { return lowPowerType; }
    public void setLowPowerType(int v) { this.lowPowerType = v; }

    public int getLowPowerNotifyInt() { return lowPowerNotifyInt; }
    public void setLowPowerNotifyInt(int v) { this.lowPowerNotifyInt = v; }

    public int getLowPowerTrunWristerInt() { return lowPowerTrunWristerInt; }
    public void setLowPowerTrunWristerInt(int v) { this.lowPowerTrunWristerInt = v; }

    public int getLowPowerNormalLightInt() { return lowPowerNormalLightInt; }
    public void setLowPowerNormalLightInt(int v) { this.lowPowerNormalLightInt = v; }

    public int getLowPowerShockDelayInt() { return lowPowerShockDelayInt; }
    public void setLowPowerShockDelayInt(int v) { this.lowPowerShockDelayInt = v; }

    public int getL() { return l; }
    public void setL(int v) { this.l = v; }

    @Override public String toString() { return "LowPowerData{" + "lowPowerState=" + lowPowerState + " " + "lowPowerType=" + lowPowerType + " " + "lowPowerNotifyInt=" + lowPowerNotifyInt + " " + "lowPowerTrunWristerInt=" + lowPowerTrunWristerInt + " " + "lowPowerNormalLightInt=" + lowPowerNormalLightInt + " " + "lowPowerShockDelayInt=" + lowPowerShockDelayInt + " " + "l=" + l + " " + "}"; }
}
