// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder CustomSetting, with only the members the app uses.
package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.datas.*;

public class CustomSetting {
    private boolean haveMetricSystem;
    private boolean isMetric;
    private boolean is24Hour;
    private int isOpenAutoHeartDetect;
    private int isOpenAutoBpDetect;
    private int isOpenSportRemain;
    private int isOpenVoiceBpHeart;
    private int isOpenFindPhoneUI;
    private int isOpenStopWatch;

    public CustomSetting() {}

    public CustomSetting(boolean haveMetricSystem, boolean isMetric, boolean is24Hour, int isOpenAutoHeartDetect, int isOpenAutoBpDetect, int isOpenSportRemain, int isOpenVoiceBpHeart, int isOpenFindPhoneUI, int isOpenStopWatch) {
        this.haveMetricSystem = haveMetricSystem;
        this.isMetric = isMetric;
        this.is24Hour = is24Hour;
        this.isOpenAutoHeartDetect = isOpenAutoHeartDetect;
        this.isOpenAutoBpDetect = isOpenAutoBpDetect;
        this.isOpenSportRemain = isOpenSportRemain;
        this.isOpenVoiceBpHeart = isOpenVoiceBpHeart;
        this.isOpenFindPhoneUI = isOpenFindPhoneUI;
        this.isOpenStopWatch = isOpenStopWatch;
    }

    /** The switches after the heart-rate and blood-pressure detection ones, in the order the app lists them. */
    private com.veepoo.protocol.model.enums.EFunctionStatus[] functionStates = new com.veepoo.protocol.model.enums.EFunctionStatus[0];

    public CustomSetting(boolean haveMetricSystem, boolean isMetric, boolean is24Hour, boolean isOpenAutoHeartDetect, boolean isOpenAutoBpDetect,
                         com.veepoo.protocol.model.enums.EFunctionStatus... functionStates) {
        this(haveMetricSystem, isMetric, is24Hour, isOpenAutoHeartDetect ? 1 : 0, isOpenAutoBpDetect ? 1 : 0, 0, 0, 0, 0);
        this.functionStates = functionStates;
    }

    public com.veepoo.protocol.model.enums.EFunctionStatus[] getFunctionStates() { return functionStates; }

    public boolean getHaveMetricSystem() { return haveMetricSystem; }
    public void setHaveMetricSystem(boolean v) { this.haveMetricSystem = v; }

    public boolean isMetric() { return isMetric; }
    public void setMetric(boolean v) { this.isMetric = v; }

    public boolean getIs24Hour() { return is24Hour; }
    public void setIs24Hour(boolean v) { this.is24Hour = v; }

    public int getIsOpenAutoHeartDetect() { return isOpenAutoHeartDetect; }
    public void setIsOpenAutoHeartDetect(int v) { this.isOpenAutoHeartDetect = v; }

    public int getIsOpenAutoBpDetect() { return isOpenAutoBpDetect; }
    public void setIsOpenAutoBpDetect(int v) { this.isOpenAutoBpDetect = v; }

    public int getIsOpenSportRemain() { return isOpenSportRemain; }
    public void setIsOpenSportRemain(int v) { this.isOpenSportRemain = v; }

    public int getIsOpenVoiceBpHeart() { return isOpenVoiceBpHeart; }
    public void setIsOpenVoiceBpHeart(int v) { this.isOpenVoiceBpHeart = v; }

    public int getIsOpenFindPhoneUI() { return isOpenFindPhoneUI; }
    public void setIsOpenFindPhoneUI(int v) { this.isOpenFindPhoneUI = v; }

    public int getIsOpenStopWatch() { return isOpenStopWatch; }
    public void setIsOpenStopWatch(int v) { this.isOpenStopWatch = v; }

    /** The watch's temperature unit; null leaves it as it is. */
    private com.veepoo.protocol.model.enums.ETemperatureUnit temperatureUnit;

    public com.veepoo.protocol.model.enums.ETemperatureUnit getTemperatureUnit() { return temperatureUnit; }
    public void setTemperatureUnit(com.veepoo.protocol.model.enums.ETemperatureUnit v) { this.temperatureUnit = v; }

    @Override public String toString() { return "CustomSetting{" + "haveMetricSystem=" + haveMetricSystem + " " + "isMetric=" + isMetric + " " + "is24Hour=" + is24Hour + " " + "isOpenAutoHeartDetect=" + isOpenAutoHeartDetect + " " + "isOpenAutoBpDetect=" + isOpenAutoBpDetect + " " + "isOpenSportRemain=" + isOpenSportRemain + " " + "isOpenVoiceBpHeart=" + isOpenVoiceBpHeart + " " + "isOpenFindPhoneUI=" + isOpenFindPhoneUI + " " + "}"; }
}
