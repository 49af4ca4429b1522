// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder OriginData3, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class OriginData3 {
    private String date;
    private TimeData mTime;
    private int sportValue;
    private int gesture;
    private int stepValue;
    private int wear;
    private double disValue;
    private double calValue;
    private int highValue;
    private int lowValue;
    private int[] ppgs;
    private int[] ecgs;
    private int[] resRates;
    private int[] sleepStates;
    private float bloodGlucose;
    private int[] oxygens;
    private int[] apneaResults;
    private int[] hypoxiaTimes;
    private int[] isHypoxias;
    private int[] cardiacLoads;
    private int[] corrects;
    private BloodComponent bloodComposition;
    private float baseTemperature;
    private float temperature;
    private int allPackage;
    private int packageNumber;
    private int bloodGlucoseRiskLevel;

    public OriginData3() {}

    public String getDate() { return date; }
    public void setDate(String v) { this.date = v; }

    public TimeData getmTime() { return mTime; }
    public void setmTime(TimeData v) { this.mTime = v; }

    public int getSportValue() { return sportValue; }
    public void setSportValue(int v) { this.sportValue = v; }

    public int getGesture() { return gesture; }
    public void setGesture(int v) { this.gesture = v; }

    public int getStepValue() { return stepValue; }
    public void setStepValue(int v) { this.stepValue = v; }

    public int getWear() { return wear; }
    public void setWear(int v) { this.wear = v; }

    public double getDisValue() { return disValue; }
    public void setDisValue(double v) { this.disValue = v; }

    public double getCalValue() { return calValue; }
    public void setCalValue(double v) { this.calValue = v; }

    public int getHighValue() { return highValue; }
    public void setHighValue(int v) { this.highValue = v; }

    public int getLowValue() { return lowValue; }
    public void setLowValue(int v) { this.lowValue = v; }

    public int[] getPpgs() { return ppgs; }
    public void setPpgs(int[] v) { this.ppgs = v; }

    public int[] getEcgs() { return ecgs; }
    public void setEcgs(int[] v) { this.ecgs = v; }

    public int[] getResRates() { return resRates; }
    public void setResRates(int[] v) { this.resRates = v; }

    public int[] getSleepStates() { return sleepStates; }
    public void setSleepStates(int[] v) { this.sleepStates = v; }

    public float getBloodGlucose() { return bloodGlucose; }
    public void setBloodGlucose(float v) { this.bloodGlucose = v; }

    public int[] getOxygens() { return oxygens; }
    public void setOxygens(int[] v) { this.oxygens = v; }

    public int[] getApneaResults() { return apneaResults; }
    public void setApneaResults(int[] v) { this.apneaResults = v; }

    public int[] getHypoxiaTimes() { return hypoxiaTimes; }
    public void setHypoxiaTimes(int[] v) { this.hypoxiaTimes = v; }

    public int[] getIsHypoxias() { return isHypoxias; }
    public void setIsHypoxias(int[] v) { this.isHypoxias = v; }

    public int[] getCardiacLoads() { return cardiacLoads; }
    public void setCardiacLoads(int[] v) { this.cardiacLoads = v; }

    public int[] getCorrects() { return corrects; }
    public void setCorrects(int[] v) { this.corrects = v; }

    public BloodComponent getBloodComposition() { return bloodComposition; }
    public void setBloodComposition(BloodComponent v) { this.bloodComposition = v; }

    public float getBaseTemperature() { return baseTemperature; }
    public void setBaseTemperature(float v) { this.baseTemperature = v; }

    public float getTemperature() { return temperature; }
    public void setTemperature(float v) { this.temperature = v; }

    public int getAllPackage() { return allPackage; }
    public void setAllPackage(int v) { this.allPackage = v; }

    public int getPackageNumber() { return packageNumber; }
    public void setPackageNumber(int v) { this.packageNumber = v; }

    public int getBloodGlucoseRiskLevel() { return bloodGlucoseRiskLevel; }
    public void setBloodGlucoseRiskLevel(int v) { this.bloodGlucoseRiskLevel = v; }

    @Override public String toString() { return "OriginData3{" + "date=" + date + " " + "mTime=" + mTime + " " + "sportValue=" + sportValue + " " + "gesture=" + gesture + " " + "stepValue=" + stepValue + " " + "wear=" + wear + " " + "disValue=" + disValue + " " + "calValue=" + calValue + " " + "}"; }
}
