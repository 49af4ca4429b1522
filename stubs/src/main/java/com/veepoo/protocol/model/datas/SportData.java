// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder SportData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class SportData {
    private int step;
    private double dis;
    private double kcal;
    private int calcType;
    private int triaxialX;
    private int triaxialY;
    private int triaxialZ;

    public SportData() {}

    public int getStep() { return step; }
    public void setStep(int v) { this.step = v; }

    public double getDis() { return dis; }
    public void setDis(double v) { this.dis = v; }

    public double getKcal() { return kcal; }
    public void setKcal(double v) { this.kcal = v; }

    public int getCalcType() { return calcType; }
    public void setCalcType(int v) { this.calcType = v; }

    public int getTriaxialX() { return triaxialX; }
    public void setTriaxialX(int v) { this.triaxialX = v; }

    public int getTriaxialY() { return triaxialY; }
    public void setTriaxialY(int v) { this.triaxialY = v; }

    public int getTriaxialZ() { return triaxialZ; }
    public void setTriaxialZ(int v) { this.triaxialZ = v; }

    @Override public String toString() { return "SportData{" + "step=" + step + " " + "dis=" + dis + " " + "kcal=" + kcal + " " + "calcType=" + calcType + " " + "triaxialX=" + triaxialX + " " + "triaxialY=" + triaxialY + " " + "triaxialZ=" + triaxialZ + " " + "}"; }
}
