// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder EcgDetectState, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class EcgDetectState {
    private int leadOffType;
    private int heartRate;
    private int respRate;
    private int hrv;
    private int qtTime;
    private int pwv;
    private int pwvMeanVal;
    private int[] diagnosis8;
    private int diseaseRisk;
    private int pressureIndex;
    private int fatigueIndex;
    private int myocarditisRisk;
    private int chdRisk;
    private int angioscleroticRisk;
    private int[] risk32;
    private int qrsTime;
    private int qrsAmp;
    private int stMeanAmp;
    private int diseaseSdnn;
    private int diseaseRmssd;
    private int hr2;
    private com.veepoo.protocol.model.enums.EDeviceStatus deviceState;
    private int wear;
    private int qtc;
    private int progress;
    private int dataType;
    private int rr1;

    public EcgDetectState() {}

    public int getLeadOffType() { return leadOffType; }
    public void setLeadOffType(int v) { this.leadOffType = v; }

    public int getHeartRate() { return heartRate; }
    public void setHeartRate(int v) { this.heartRate = v; }

    public int getRespRate() { return respRate; }
    public void setRespRate(int v) { this.respRate = v; }

    public int getHrv() { return hrv; }
    public void setHrv(int v) { this.hrv = v; }

    public int getQtTime() { return qtTime; }
    public void setQtTime(int v) { this.qtTime = v; }

    public int getPwv() { return pwv; }
    public void setPwv(int v) { this.pwv = v; }

    public int getPwvMeanVal() { return pwvMeanVal; }
    public void setPwvMeanVal(int v) { this.pwvMeanVal = v; }

    public int[] getDiagnosis8() { return diagnosis8; }
    public void setDiagnosis8(int[] v) { this.diagnosis8 = v; }

    public int getDiseaseRisk() { return diseaseRisk; }
    public void setDiseaseRisk(int v) { this.diseaseRisk = v; }

    public int getPressureIndex() { return pressureIndex; }
    public void setPressureIndex(int v) { this.pressureIndex = v; }

    public int getFatigueIndex() { return fatigueIndex; }
    public void setFatigueIndex(int v) { this.fatigueIndex = v; }

    public int getMyocarditisRisk() { return myocarditisRisk; }
    public void setMyocarditisRisk(int v) { this.myocarditisRisk = v; }

    public int getChdRisk() { return chdRisk; }
    public void setChdRisk(int v) { this.chdRisk = v; }

    public int getAngioscleroticRisk() { return angioscleroticRisk; }
    public void setAngioscleroticRisk(int v) { this.angioscleroticRisk = v; }

    public int[] getRisk32() { return risk32; }
    public void setRisk32(int[] v) { this.risk32 = v; }

    public int getQrsTime() { return qrsTime; }
    public void setQrsTime(int v) { this.qrsTime = v; }

    public int getQrsAmp() { return qrsAmp; }
    public void setQrsAmp(int v) { this.qrsAmp = v; }

    public int getStMeanAmp() { return stMeanAmp; }
    public void setStMeanAmp(int v) { this.stMeanAmp = v; }

    public int getDiseaseSdnn() { return diseaseSdnn; }
    public void setDiseaseSdnn(int v) { this.diseaseSdnn = v; }

    public int getDiseaseRmssd() { return diseaseRmssd; }
    public void setDiseaseRmssd(int v) { this.diseaseRmssd = v; }

    public int getHr2() { return hr2; }
    public void setHr2(int v) { this.hr2 = v; }

    public com.veepoo.protocol.model.enums.EDeviceStatus getDeviceState() { return deviceState; }
    public void setDeviceState(com.veepoo.protocol.model.enums.EDeviceStatus v) { this.deviceState = v; }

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

    @Override public String toString() { return "EcgDetectState{" + "leadOffType=" + leadOffType + " " + "heartRate=" + heartRate + " " + "respRate=" + respRate + " " + "hrv=" + hrv + " " + "qtTime=" + qtTime + " " + "pwv=" + pwv + " " + "pwvMeanVal=" + pwvMeanVal + " " + "diagnosis8=" + diagnosis8 + " " + "}"; }
}
