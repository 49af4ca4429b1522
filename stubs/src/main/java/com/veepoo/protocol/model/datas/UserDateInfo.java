// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder UserDateInfo, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class UserDateInfo implements java.io.Serializable {
    private int year;
    private int month;
    private int day;

    public UserDateInfo() {}

    public int getYear() { return year; }
    public void setYear(int v) { this.year = v; }

    public int getMonth() { return month; }
    public void setMonth(int v) { this.month = v; }

    public int getDay() { return day; }
    public void setDay(int v) { this.day = v; }

    // The server's function-date answer (rx.internal.util.SharedModeCallbacks response): device number, dates and feature types.
    private String deviceNubmer;
    private String updateDate;
    private String expireDate;
    private String basicType;
    private String oxygenType;
    private String hrvType;
    private String femaleType;
    private String ecgDisearseType;

    public String getDeviceNubmer() { return deviceNubmer; }
    public void setDeviceNubmer(String v) { this.deviceNubmer = v; }
    public String getUpdateDate() { return updateDate; }
    public void setUpdateDate(String v) { this.updateDate = v; }
    public String getExpireDate() { return expireDate; }
    public void setExpireDate(String v) { this.expireDate = v; }
    public String getBasicType() { return basicType; }
    public void setBasicType(String v) { this.basicType = v; }
    public String getOxygenType() { return oxygenType; }
    public void setOxygenType(String v) { this.oxygenType = v; }
    public String getHrvType() { return hrvType; }
    public void setHrvType(String v) { this.hrvType = v; }
    public String getFemaleType() { return femaleType; }
    public void setFemaleType(String v) { this.femaleType = v; }
    public String getEcgDisearseType() { return ecgDisearseType; }
    public void setEcgDisearseType(String v) { this.ecgDisearseType = v; }

    @Override public String toString() { return "UserDateInfo{" + "year=" + year + " " + "month=" + month + " " + "day=" + day + " " + "}"; }
}
