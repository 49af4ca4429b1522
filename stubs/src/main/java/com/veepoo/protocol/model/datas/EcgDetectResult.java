// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder EcgDetectResult, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class EcgDetectResult {
    private boolean success;
    private int type;
    private TimeData timeBean;
    private int duration;
    private int frequency;
    private int drawfrequency;
    private int[] result8;
    private int diseaseResult;
    private int aveHeart;
    private int aveResRate;
    private int aveHrv;
    private int aveQT;
    private int[] originSign;
    private int[] leadSign;
    private int[] filterSignals;
    private int[] powers;
    private int hr2;
    private int hrv;
    private int deviceState;
    private int wear;
    private int qtc;
    private int progress;
    private int dataType;
    private int rr1;

    public EcgDetectResult() {}

    public boolean getSuccess() { return success; }
    public void setSuccess(boolean v) { this.success = v; }

    public int getType() { return type; }
    public void setType(int v) { this.type = v; }

    public TimeData getTimeBean() { return timeBean; }
    public void setTimeBean(TimeData v) { this.timeBean = v; }

    public int getDuration() { return duration; }
    public void setDuration(int v) { this.duration = v; }

    public int getFrequency() { return frequency; }
    public void setFrequency(int v) { this.frequency = v; }

    public int getDrawfrequency() { return drawfrequency; }
    public void setDrawfrequency(int v) { this.drawfrequency = v; }

    public int[] getResult8() { return result8; }
    public void setResult8(int[] v) { this.result8 = v; }

    public int getDiseaseResult() { return diseaseResult; }
    public void setDiseaseResult(int v) { this.diseaseResult = v; }

    public int getAveHeart() { return aveHeart; }
    public void setAveHeart(int v) { this.aveHeart = v; }

    public int getAveResRate() { return aveResRate; }
    public void setAveResRate(int v) { this.aveResRate = v; }

    public int getAveHrv() { return aveHrv; }
    public void setAveHrv(int v) { this.aveHrv = v; }

    public int getAveQT() { return aveQT; }
    public void setAveQT(int v) { this.aveQT = v; }

    public int[] getOriginSign() { return originSign; }
    public void setOriginSign(int[] v) { this.originSign = v; }

    public int[] getLeadSign() { return leadSign; }
    public void setLeadSign(int[] v) { this.leadSign = v; }

    public int[] getFilterSignals() { return filterSignals; }
    public void setFilterSignals(int[] v) { this.filterSignals = v; }

    public int[] getPowers() { return powers; }
    public void setPowers(int[] v) { this.powers = v; }

    public int getHr2() { return hr2; }
    public void setHr2(int v) { this.hr2 = v; }

    public int getHrv() { return hrv; }
    public void setHrv(int v) { this.hrv = v; }

    public int getDeviceState() { return deviceState; }
    public void setDeviceState(int v) { this.deviceState = v; }

    public int getWear() { return wear; }
    public void setWear(int v) { this.wear = v; }

    public int getQtc() { return qtc; }
    public void setQtc(int v) { this.qtc = v; }

    public int getProgress() { return progress; }
    public void setProgress(int v) { this.progress = v; }

    public int getDataType() { return dataType; }
    public void setDataType(int v) { this.dataType = v; }

    public int getRr1() { return rr1; }
    public void setRr1(int v) { this.rr1 = v; }

    @Override public String toString() { return "EcgDetectResult{" + "success=" + success + " " + "type=" + type + " " + "timeBean=" + timeBean + " " + "duration=" + duration + " " + "frequency=" + frequency + " " + "drawfrequency=" + drawfrequency + " " + "result8=" + result8 + " " + "diseaseResult=" + diseaseResult + " " + "}"; }
}
