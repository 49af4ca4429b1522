// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPFutureWeatherInfo {
    public CRPFutureWeatherInfo() {}
    public CRPFutureWeatherInfo(List<FutureBean> futureList) {
        this.futureList = futureList;
    }
    private List<FutureBean> futureList;
    public List<FutureBean> getFutureList() { return futureList; }
    public void setFutureList(List<FutureBean> futureList) { this.futureList = futureList; }
    @Override public String toString() { return getClass().getSimpleName() + "{futureList=" + futureList + "}"; }

    /** One day of the forecast: weather id and the day's low and high. */
    public static class FutureBean {
        public FutureBean() {}
        public FutureBean(int weatherId, int lowTemperature, int highTemperature) {
            this.weatherId = weatherId; this.lowTemperature = lowTemperature; this.highTemperature = highTemperature;
        }
        private int weatherId;
        private int lowTemperature;
        private int highTemperature;
        public int getWeatherId() { return weatherId; }
        public void setWeatherId(int weatherId) { this.weatherId = weatherId; }
        public int getLowTemperature() { return lowTemperature; }
        public void setLowTemperature(int lowTemperature) { this.lowTemperature = lowTemperature; }
        public int getHighTemperature() { return highTemperature; }
        public void setHighTemperature(int highTemperature) { this.highTemperature = highTemperature; }
        @Override public String toString() { return getClass().getSimpleName() + "{weatherId=" + weatherId + ", lowTemperature=" + lowTemperature + ", highTemperature=" + highTemperature + "}"; }
    }
}
