// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder Spo2hOriginData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class Spo2hOriginData {
    private String date;
    private TimeData mTime;
    private int oxygenValue;
    private int heartValue;
    private int sportValue;
    private int apneaResult;
    private int isHypoxia;
    private int hypoxiaTime;
    private int hypopnea;
    private int cardiacLoad;
    private int hRVariation;
    private int stepValue;
    private int respirationRate;
    private int temp1;

    public Spo2hOriginData() {}

    public String getDate() { return date; }
    public void setDate(String v) { this.date = v; }

    public TimeData getmTime() { return mTime; }
    public void setmTime(TimeData v) { this.mTime = v; }

    public int getOxygenValue() { return oxygenValue; }
    public void setOxygenValue(int v) { this.oxygenValue = v; }

    public int getHeartValue() { return heartValue; }
    public void setHeartValue(int v) { this.heartValue = v; }

    public int getSportValue() { return sportValue; }
    public void setSportValue(int v) { this.sportValue = v; }

    public int getApneaResult() { return apneaResult; }
    public void setApneaResult(int v) { this.apneaResult = v; }

    public int getIsHypoxia() { return isHypoxia; }
    public void setIsHypoxia(int v) { this.isHypoxia = v; }

    public int getHypoxiaTime() { return hypoxiaTime; }
    public void setHypoxiaTime(int v) { this.hypoxiaTime = v; }

    public int getHypopnea() { return hypopnea; }
    public void setHypopnea(int v) { this.hypopnea = v; }

    public int getCardiacLoad() { return cardiacLoad; }
    public void setCardiacLoad(int v) { this.cardiacLoad = v; }

    public int gethRVariation() { return hRVariation; }
    public void sethRVariation(int v) { this.hRVariation = v; }

    public int getStepValue() { return stepValue; }
    public void setStepValue(int v) { this.stepValue = v; }

    public int getRespirationRate() { return respirationRate; }
    public void setRespirationRate(int v) { this.respirationRate = v; }

    public int getTemp1() { return temp1; }
    public void setTemp1(int v) { this.temp1 = v; }

    @Override public String toString() { return "Spo2hOriginData{" + "date=" + date + " " + "mTime=" + mTime + " " + "oxygenValue=" + oxygenValue + " " + "heartValue=" + heartValue + " " + "sportValue=" + sportValue + " " + "apneaResult=" + apneaResult + " " + "isHypoxia=" + isHypoxia + " " + "hypoxiaTime=" + hypoxiaTime + " " + "}"; }
}
