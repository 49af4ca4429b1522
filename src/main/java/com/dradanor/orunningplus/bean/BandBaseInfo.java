package com.dradanor.orunningplus.bean;

/** The watch's basic information as its SDK reports it (parsed with Gson): code 0 with its battery level and firmware version. */
public class BandBaseInfo {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /** The battery level in percent, as text. */
        private String deviceBatteryValue;
        private String deviceVersion;

        public String getDeviceBatteryValue() { return deviceBatteryValue; }
        public void setDeviceBatteryValue(String deviceBatteryValue) { this.deviceBatteryValue = deviceBatteryValue; }
        public String getDeviceVersion() { return deviceVersion; }
        public void setDeviceVersion(String deviceVersion) { this.deviceVersion = deviceVersion; }
    }
}
