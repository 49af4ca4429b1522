// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder BodyComponent, with only the members the app uses.
package com.veepoo.protocol.model.datas;


/**
 * Holds one body-composition reading as plain fields with getters and setters; the eleven-argument
 * constructor sets only the older fields from zathroposTemp to bl and leaves idType, id, timeBean
 * and the newer composition values at their defaults, and toString prints only the first eight
 * rate fields.
 */
public class BodyComponent {
    private float zathroposTemp;
    private float waterRate;
    private float fatRate;
    private float muscleRate;
    private float proteinRate;
    private float boneRate;
    private float subcutaneousFatRate;
    private float visceralFatRate;
    private float bmr;
    private float bmi;
    private float bl;
    private int idType;
    private TimeData timeBean;
    private int id;
    // The composition values of the newer scales, read by the app beside the rates above.
    private float bodyFatRate;
    private float FFM;
    private float subcutaneousFat;
    private float bodyWater;
    private float waterContent;
    private float skeletalMuscleRate;
    private float boneMass;
    private float proteinProportion;
    private float proteinMass;
    private float basalMetabolicRate;

    public BodyComponent() {}

    public BodyComponent(float zathroposTemp, float waterRate, float fatRate, float muscleRate, float proteinRate, float boneRate, float subcutaneousFatRate, float visceralFatRate, float bmr, float bmi, float bl) {
        this.zathroposTemp = zathroposTemp;
        this.waterRate = waterRate;
        this.fatRate = fatRate;
        this.muscleRate = muscleRate;
        this.proteinRate = proteinRate;
        this.boneRate = boneRate;
        this.subcutaneousFatRate = subcutaneousFatRate;
        this.visceralFatRate = visceralFatRate;
        this.bmr = bmr;
        this.bmi = bmi;
        this.bl = bl;
    }

    public float getZathroposTemp() { return zathroposTemp; }
    public void setZathroposTemp(float v) { this.zathroposTemp = v; }

    public float getWaterRate() { return waterRate; }
    public void setWaterRate(float v) { this.waterRate = v; }

    public float getFatRate() { return fatRate; }
    public void setFatRate(float v) { this.fatRate = v; }

    public float getMuscleRate() { return muscleRate; }
    public void setMuscleRate(float v) { this.muscleRate = v; }

    public float getProteinRate() { return proteinRate; }
    public void setProteinRate(float v) { this.proteinRate = v; }

    public float getBoneRate() { return boneRate; }
    public void setBoneRate(float v) { this.boneRate = v; }

    public float getSubcutaneousFatRate() { return subcutaneousFatRate; }
    public void setSubcutaneousFatRate(float v) { this.subcutaneousFatRate = v; }

    public float getVisceralFatRate() { return visceralFatRate; }
    public void setVisceralFatRate(float v) { this.visceralFatRate = v; }

    public float getBmr() { return bmr; }
    public void setBmr(float v) { this.bmr = v; }

    public float getBmi() { return bmi; }
    public void setBmi(float v) { this.bmi = v; }

    public float getBl() { return bl; }
    public void setBl(float v) { this.bl = v; }

    public int getIdType() { return idType; }
    public void setIdType(int v) { this.idType = v; }

    public TimeData getTimeBean() { return timeBean; }
    public void setTimeBean(TimeData v) { this.timeBean = v; }

    public int getId() { return id; }
    public void setId(int v) { this.id = v; }

    public float getBodyFatRate() { return bodyFatRate; }
    public void setBodyFatRate(float v) { this.bodyFatRate = v; }

    public float getFFM() { return FFM; }
    public void setFFM(float v) { this.FFM = v; }

    public float getSubcutaneousFat() { return subcutaneousFat; }
    public void setSubcutaneousFat(float v) { this.subcutaneousFat = v; }

    public float getBodyWater() { return bodyWater; }
    public void setBodyWater(float v) { this.bodyWater = v; }

    public float getWaterContent() { return waterContent; }
    public void setWaterContent(float v) { this.waterContent = v; }

    public float getSkeletalMuscleRate() { return skeletalMuscleRate; }
    public void setSkeletalMuscleRate(float v) { this.skeletalMuscleRate = v; }

    public float getBoneMass() { return boneMass; }
    public void setBoneMass(float v) { this.boneMass = v; }

    public float getProteinProportion() { return proteinProportion; }
    public void setProteinProportion(float v) { this.proteinProportion = v; }

    public float getProteinMass() { return proteinMass; }
    public void setProteinMass(float v) { this.proteinMass = v; }

    public float getBasalMetabolicRate() { return basalMetabolicRate; }
    public void setBasalMetabolicRate(float v) { this.basalMetabolicRate = v; }

    @Override public String toString() { return "BodyComponent{" + "zathroposTemp=" + zathroposTemp + " " + "waterRate=" + waterRate + " " + "fatRate=" + fatRate + " " + "muscleRate=" + muscleRate + " " + "proteinRate=" + proteinRate + " " + "boneRate=" + boneRate + " " + "subcutaneousFatRate=" + subcutaneousFatRate + " " + "visceralFatRate=" + visceralFatRate + " " + "}"; }
}
