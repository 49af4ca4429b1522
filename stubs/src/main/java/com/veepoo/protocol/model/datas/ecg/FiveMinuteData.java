// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder FiveMinuteData, with only the members the app uses.
package com.veepoo.protocol.model.datas.ecg;

import com.veepoo.protocol.model.datas.*;

public class FiveMinuteData {
    private TimeData timeBean;
    private SportFiveMinuteData sportFiveMinuteData;
    private int rate;
    private int heart;
    private int breath;
    private int sleep;
    private int sleepSport;
    private int[] ecg;
    private int[] ppgs;
    private float bloodGlucose;
    private HRVFiveMinuteData hrvFiveMinuteData;
    private Spo2hMinuteData spo2HMinuteData;
    private int bp;
    private int bloodGlucoseRiskLevel;
    private com.veepoo.protocol.model.datas.BloodComponent bloodComposition;
    private float baseTemperature;
    private float temperature;

    public FiveMinuteData() {}

    public FiveMinuteData(TimeData timeBean, SportFiveMinuteData sportFiveMinuteData, int rate, int breath, int sleep, int[] ecg, int[] ppgs, float bloodGlucose, HRVFiveMinuteData hrvFiveMinuteData, Spo2hMinuteData spo2HMinuteData) {
        this.timeBean = timeBean;
        this.sportFiveMinuteData = sportFiveMinuteData;
        this.rate = rate;
        this.breath = breath;
        this.sleep = sleep;
        this.ecg = ecg;
        this.ppgs = ppgs;
        this.bloodGlucose = bloodGlucose;
        this.hrvFiveMinuteData = hrvFiveMinuteData;
        this.spo2HMinuteData = spo2HMinuteData;
    }

    public TimeData getTimeBean() { return timeBean; }
    public void setTimeBean(TimeData v) { this.timeBean = v; }

    public SportFiveMinuteData getSportFiveMinuteData() { return sportFiveMinuteData; }
    public void setSportFiveMinuteData(SportFiveMinuteData v) { this.sportFiveMinuteData = v; }

    public int getRate() { return rate; }
    public void setRate(int v) { this.rate = v; }

    public int getHeart() { return heart; }
    public void setHeart(int v) { this.heart = v; }

    public int getBreath() { return breath; }
    public void setBreath(int v) { this.breath = v; }

    public int getSleep() { return sleep; }
    public void setSleep(int v) { this.sleep = v; }

    public int getSleepSport() { return sleepSport; }
    public void setSleepSport(int v) { this.sleepSport = v; }

    public int[] getEcg() { return ecg; }
    public void setEcg(int[] v) { this.ecg = v; }

    public int[] getPpgs() { return ppgs; }
    public void setPpgs(int[] v) { this.ppgs = v; }

    public float getBloodGlucose() { return bloodGlucose; }
    public void setBloodGlucose(float v) { this.bloodGlucose = v; }

    public HRVFiveMinuteData getHrvFiveMinuteData() { return hrvFiveMinuteData; }
    public void setHrvFiveMinuteData(HRVFiveMinuteData v) { this.hrvFiveMinuteData = v; }

    public Spo2hMinuteData getSpo2HMinuteData() { return spo2HMinuteData; }
    public void setSpo2HMinuteData(Spo2hMinuteData v) { this.spo2HMinuteData = v; }

    public int getBp() { return bp; }
    public void setBp(int v) { this.bp = v; }

    public int getBloodGlucoseRiskLevel() { return bloodGlucoseRiskLevel; }
    public void setBloodGlucoseRiskLevel(int v) { this.bloodGlucoseRiskLevel = v; }

    public com.veepoo.protocol.model.datas.BloodComponent getBloodComposition() { return bloodComposition; }
    public void setBloodComposition(com.veepoo.protocol.model.datas.BloodComponent v) { this.bloodComposition = v; }

    public float getBaseTemperature() { return baseTemperature; }
    public void setBaseTemperature(float v) { this.baseTemperature = v; }

    public float getTemperature() { return temperature; }
    public void setTemperature(float v) { this.temperature = v; }

    @Override public String toString() { return "FiveMinuteData{" + "timeBean=" + timeBean + " " + "sportFiveMinuteData=" + sportFiveMinuteData + " " + "rate=" + rate + " " + "heart=" + heart + " " + "breath=" + breath + " " + "sleep=" + sleep + " " + "sleepSport=" + sleepSport + " " + "ecg=" + ecg + " " + "}"; }
}
