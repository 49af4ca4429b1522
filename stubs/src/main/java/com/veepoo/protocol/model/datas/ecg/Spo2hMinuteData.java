// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder Spo2hMinuteData, with only the members the app uses.
package com.veepoo.protocol.model.datas.ecg;

import com.veepoo.protocol.model.datas.*;

public class Spo2hMinuteData {
    private int spo2hValue;
    private int apneaCount;
    private int apneaResult;
    private int hypoxiaTime;
    private int cardiacLoad;
    private int checkFlag;

    public Spo2hMinuteData() {}

    public Spo2hMinuteData(int spo2hValue, int apneaCount, int apneaResult, int hypoxiaTime, int cardiacLoad, int checkFlag) {
        this.spo2hValue = spo2hValue;
        this.apneaCount = apneaCount;
        this.apneaResult = apneaResult;
        this.hypoxiaTime = hypoxiaTime;
        this.cardiacLoad = cardiacLoad;
        this.checkFlag = checkFlag;
    }

    public int getSpo2hValue() { return spo2hValue; }
    public void setSpo2hValue(int v) { this.spo2hValue = v; }

    public int getApneaCount() { return apneaCount; }
    public void setApneaCount(int v) { this.apneaCount = v; }

    public int getApneaResult() { return apneaResult; }
    public void setApneaResult(int v) { this.apneaResult = v; }

    public int getHypoxiaTime() { return hypoxiaTime; }
    public void setHypoxiaTime(int v) { this.hypoxiaTime = v; }

    public int getCardiacLoad() { return cardiacLoad; }
    public void setCardiacLoad(int v) { this.cardiacLoad = v; }

    public int getCheckFlag() { return checkFlag; }
    public void setCheckFlag(int v) { this.checkFlag = v; }

    @Override public String toString() { return "Spo2hMinuteData{" + "spo2hValue=" + spo2hValue + " " + "apneaCount=" + apneaCount + " " + "apneaResult=" + apneaResult + " " + "hypoxiaTime=" + hypoxiaTime + " " + "cardiacLoad=" + cardiacLoad + " " + "checkFlag=" + checkFlag + " " + "}"; }
}
