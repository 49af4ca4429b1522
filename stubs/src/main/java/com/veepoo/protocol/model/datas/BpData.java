// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder BpData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class BpData {
    private int highPressure;
    private int lowPressure;
    private int progress;
    private boolean haveProgress;
    private com.veepoo.protocol.model.enums.EBPDetectModel detectModel;

    public BpData() {}

    public int getHighPressure() { return highPressure; }
    public void setHighPressure(int v) { this.highPressure = v; }

    public int getLowPressure() { return lowPressure; }
    public void setLowPressure(int v) { this.lowPressure = v; }

    public int getProgress() { return progress; }
    public void setProgress(int v) { this.progress = v; }

    public boolean getHaveProgress() { return haveProgress; }
    public void setHaveProgress(boolean v) { this.haveProgress = v; }

    public com.veepoo.protocol.model.enums.EBPDetectModel getDetectModel() { return detectModel; }
    public void setDetectModel(com.veepoo.protocol.model.enums.EBPDetectModel v) { this.detectModel = v; }

    @Override public String toString() { return "BpData{" + "highPressure=" + highPressure + " " + "lowPressure=" + lowPressure + " " + "progress=" + progress + " " + "haveProgress=" + haveProgress + " " + "detectModel=" + detectModel + " " + "}"; }
}
