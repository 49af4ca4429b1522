// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder BloodComponent, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class BloodComponent {
    private float TCHO;
    private float TAG;
    private float HDL;
    private float LDL;
    private float uricAcid;

    public BloodComponent() {}

    public float getTCHO() { return TCHO; }
    public void setTCHO(float v) { this.TCHO = v; }

    public float getTAG() { return TAG; }
    public void setTAG(float v) { this.TAG = v; }

    public float getHDL() { return HDL; }
    public void setHDL(float v) { this.HDL = v; }

    public float getLDL() { return LDL; }
    public void setLDL(float v) { this.LDL = v; }

    public float getUricAcid() { return uricAcid; }
    public void setUricAcid(float v) { this.uricAcid = v; }

    @Override public String toString() { return "BloodComponent{" + "TCHO=" + TCHO + " " + "TAG=" + TAG + " " + "HDL=" + HDL + " " + "LDL=" + LDL + " " + "uricAcid=" + uricAcid + " " + "}"; }
}
