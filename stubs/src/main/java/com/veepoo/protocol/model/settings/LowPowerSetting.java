// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder LowPowerSetting, with only the members the app uses.
package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.datas.*;

public class LowPowerSetting {
    private int oprateType;
    private int resultState;
    private int notifyInt;
    private int trunwristerInt;
    private int normallightInt;
    private int shockdelayInt;
    private int shocktimeInt;

    public LowPowerSetting() {}

    public int getOprateType() { return oprateType; }
    public void setOprateType(int v) { this.oprateType = v; }

    public int getResultState() { return resultState; }
    public void setResultState(int v) { this.resultState = v; }

    public int getNotifyInt() { return notifyInt; }
    public void setNotifyInt(int v) { this.notifyInt = v; }

    public int getTrunwristerInt() { return trunwristerInt; }
    public void setTrunwristerInt(int v) { this.trunwristerInt = v; }

    public int getNormallightInt() { return normallightInt; }
    public void setNormallightInt(int v) { this.normallightInt = v; }

    public int getShockdelayInt() { return shockdelayInt; }
    public void setShockdelayInt(int v) { this.shockdelayInt = v; }

    public int getShocktimeInt() { return shocktimeInt; }
    public void setShocktimeInt(int v) { this.shocktimeInt = v; }

    @Override public String toString() { return "LowPowerSetting{" + "oprateType=" + oprateType + " " + "resultState=" + resultState + " " + "notifyInt=" + notifyInt + " " + "trunwristerInt=" + trunwristerInt + " " + "normallightInt=" + normallightInt + " " + "shockdelayInt=" + shockdelayInt + " " + "shocktimeInt=" + shocktimeInt + " " + "}"; }
}
