// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder SportFiveMinuteData, with only the members the app uses.
package com.veepoo.protocol.model.datas.ecg;

import com.veepoo.protocol.model.datas.*;

public class SportFiveMinuteData {
    private int sport;
    private int pose;
    private int step;
    private int wear;
    private double dis;
    private double kal;

    public SportFiveMinuteData() {}

    public SportFiveMinuteData(int sport, int pose, int step, int wear, double dis, double kal) {
        this.sport = sport;
        this.pose = pose;
        this.step = step;
        this.wear = wear;
        this.dis = dis;
        this.kal = kal;
    }

    public int getSport() { return sport; }
    public void setSport(int v) { this.sport = v; }

    public int getPose() { return pose; }
    public void setPose(int v) { this.pose = v; }

    public int getStep() { return step; }
    public void setStep(int v) { this.step = v; }

    public int getWear() { return wear; }
    public void setWear(int v) { this.wear = v; }

    public double getDis() { return dis; }
    public void setDis(double v) { this.dis = v; }

    public double getKal() { return kal; }
    public void setKal(double v) { this.kal = v; }

    @Override public String toString() { return "SportFiveMinuteData{" + "sport=" + sport + " " + "pose=" + pose + " " + "step=" + step + " " + "wear=" + wear + " " + "dis=" + dis + " " + "kal=" + kal + " " + "}"; }
}
