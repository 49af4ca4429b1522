// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder PwdData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class PwdData {
    private int deviceNumber;
    private String deviceVersion;
    private String deviceTestVersion;
    private com.veepoo.protocol.model.enums.EPwdStatus mStatus;
    private boolean openNightTurnWriste;
    private boolean haveDrinkData;
    private com.veepoo.protocol.model.enums.EFunctionStatus findPhoneFunction;
    private com.veepoo.protocol.model.enums.EFunctionStatus wearDetectFunction;

    public PwdData() {}

    public int getDeviceNumber() { return deviceNumber; }
    public void setDeviceNumber(int v) { this.deviceNumber = v; }

    public String getDeviceVersion() { return deviceVersion; }
    public void setDeviceVersion(String v) { this.deviceVersion = v; }

    public String getDeviceTestVersion() { return deviceTestVersion; }
    public void setDeviceTestVersion(String v) { this.deviceTestVersion = v; }

    public com.veepoo.protocol.model.enums.EPwdStatus getmStatus() { return mStatus; }
    public void setmStatus(com.veepoo.protocol.model.enums.EPwdStatus v) { this.mStatus = v; }

    public boolean getOpenNightTurnWriste() { return openNightTurnWriste; }
    public void setOpenNightTurnWriste(boolean v) { this.openNightTurnWriste = v; }

    public boolean getHaveDrinkData() { return haveDrinkData; }
    public void setHaveDrinkData(boolean v) { this.haveDrinkData = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getFindPhoneFunction() { return findPhoneFunction; }
    public void setFindPhoneFunction(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.findPhoneFunction = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getWearDetectFunction() { return wearDetectFunction; }
    public void setWearDetectFunction(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.wearDetectFunction = v; }

    @Override public String toString() { return "PwdData{" + "deviceNumber=" + deviceNumber + " " + "deviceVersion=" + deviceVersion + " " + "deviceTestVersion=" + deviceTestVersion + " " + "mStatus=" + mStatus + " " + "openNightTurnWriste=" + openNightTurnWriste + " " + "haveDrinkData=" + haveDrinkData + " " + "findPhoneFunction=" + findPhoneFunction + " " + "wearDetectFunction=" + wearDetectFunction + " " + "}"; }
}
