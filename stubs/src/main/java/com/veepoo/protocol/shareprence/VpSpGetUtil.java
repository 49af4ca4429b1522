// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): what the connected watch supports, as stored after its password check; the simulated watch supports the health features the app reads.
package com.veepoo.protocol.shareprence;

import android.content.Context;

public class VpSpGetUtil {
    private static VpSpGetUtil instance;

    /**
     * The context argument is ignored, and the first call sets fixed values: precise sleep,
     * temperature unit setting, temperature reading, contacts, find device by phone and camera on,
     * ECG off, a person height of 170 and 3 sport model days. Every other flag is false and every
     * other number is 0 until a setter changes it. The SDK's own class reads these values from
     * what the connected watch reported when its password was checked.
     */
    public static synchronized VpSpGetUtil getVpSpVariInstance(Object context) {
        if (instance == null) {
            instance = new VpSpGetUtil();
            instance.isSupportPreciseSleep = true;
            instance.isSupportECG = false;
            instance.isSupportSettingsTemperatureUnit = true;
            instance.isSupportReadTempture = true;
            instance.isSupportContactFunction = true;
            instance.isSupportFindDeviceByPhone = true;
            instance.isSupportCamera = true;
            instance.personHeight = 170;
            instance.sportModelDay = 3;
        }
        return instance;
    }

    private boolean isSupportECG;
    public boolean isSupportECG() { return isSupportECG; }
    public void setSupportECG(boolean v) { isSupportECG = v; }
    private boolean isSupportSettingsTemperatureUnit;
    public boolean isSupportSettingsTemperatureUnit() { return isSupportSettingsTemperatureUnit; }
    public void setSupportSettingsTemperatureUnit(boolean v) { isSupportSettingsTemperatureUnit = v; }
    private boolean isSupportReadTempture;
    public boolean isSupportReadTempture() { return isSupportReadTempture; }
    public void setSupportReadTempture(boolean v) { isSupportReadTempture = v; }
    private boolean isSupportPreciseSleep;
    public boolean isSupportPreciseSleep() { return isSupportPreciseSleep; }
    public void setSupportPreciseSleep(boolean v) { isSupportPreciseSleep = v; }
    private boolean isSupportEcgMultiDiagnoses;
    public boolean isSupportEcgMultiDiagnoses() { return isSupportEcgMultiDiagnoses; }
    public void setSupportEcgMultiDiagnoses(boolean v) { isSupportEcgMultiDiagnoses = v; }
    private boolean isSupportWomenSetting;
    public boolean isSupportWomenSetting() { return isSupportWomenSetting; }
    public void setSupportWomenSetting(boolean v) { isSupportWomenSetting = v; }
    private boolean isSupportSportModel;
    public boolean isSupportSportModel() { return isSupportSportModel; }
    public void setSupportSportModel(boolean v) { isSupportSportModel = v; }
    private boolean isSupportNightturnSetting;
    public boolean isSupportNightturnSetting() { return isSupportNightturnSetting; }
    public void setSupportNightturnSetting(boolean v) { isSupportNightturnSetting = v; }
    private boolean isSupportFindDeviceByPhone;
    public boolean isSupportFindDeviceByPhone() { return isSupportFindDeviceByPhone; }
    public void setSupportFindDeviceByPhone(boolean v) { isSupportFindDeviceByPhone = v; }
    private boolean isSupportContactFunction;
    public boolean isSupportContactFunction() { return isSupportContactFunction; }
    public void setSupportContactFunction(boolean v) { isSupportContactFunction = v; }
    private boolean isSupportCheckTemptureByApp;
    public boolean isSupportCheckTemptureByApp() { return isSupportCheckTemptureByApp; }
    public void setSupportCheckTemptureByApp(boolean v) { isSupportCheckTemptureByApp = v; }
    private boolean isSupportCamera;
    public boolean isSupportCamera() { return isSupportCamera; }
    public void setSupportCamera(boolean v) { isSupportCamera = v; }
    private boolean isSupportCalcStepNew;
    public boolean isSupportCalcStepNew() { return isSupportCalcStepNew; }
    public void setSupportCalcStepNew(boolean v) { isSupportCalcStepNew = v; }
    private boolean isSupportBodyComponent;
    public boolean isSupportBodyComponent() { return isSupportBodyComponent; }
    public void setSupportBodyComponent(boolean v) { isSupportBodyComponent = v; }
    private boolean isSupportBloodGlucoseDetect;
    public boolean isSupportBloodGlucoseDetect() { return isSupportBloodGlucoseDetect; }
    public void setSupportBloodGlucoseDetect(boolean v) { isSupportBloodGlucoseDetect = v; }
    private int musicType;
    public int getMusicType() { return musicType; }
    public void setMusicType(int v) { musicType = v; }
    private int ECGType;
    public int getECGType() { return ECGType; }
    public void setECGType(int v) { ECGType = v; }
    private int watchuiServer;
    public int getWatchuiServer() { return watchuiServer; }
    public void setWatchuiServer(int v) { watchuiServer = v; }
    private int bigTranType;
    public int getBigTranType() { return bigTranType; }
    public void setBigTranType(int v) { bigTranType = v; }
    private int sportModelDay;
    public int getSportModelDay() { return sportModelDay; }
    public void setSportModelDay(int v) { sportModelDay = v; }
    private int personHeight;
    public int getPersonHeight() { return personHeight; }
    public void setPersonHeight(int v) { personHeight = v; }
    private int originProtocolVersion;
    public int getOriginProtocolVersion() { return originProtocolVersion; }
    public void setOriginProtocolVersion(int v) { originProtocolVersion = v; }
    private int bloodGlucoseTag;
    public int getBloodGlucoseTag() { return bloodGlucoseTag; }
    public void setBloodGlucoseTag(int v) { bloodGlucoseTag = v; }
}
