// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder FunctionDeviceSupportData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class FunctionDeviceSupportData {
    private int wathcDay;
    private com.veepoo.protocol.model.enums.EFunctionStatus newCalcSport;
    private com.veepoo.protocol.model.enums.EFunctionStatus alarm2;
    private com.veepoo.protocol.model.enums.EFunctionStatus contactFunction;
    private com.veepoo.protocol.model.enums.EFunctionStatus ecg;

    public FunctionDeviceSupportData() {}

    public int getWathcDay() { return wathcDay; }
    public void setWathcDay(int v) { this.wathcDay = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getNewCalcSport() { return newCalcSport; }
    public void setNewCalcSport(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.newCalcSport = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getAlarm2() { return alarm2; }
    public void setAlarm2(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.alarm2 = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getContactFunction() { return contactFunction; }
    public void setContactFunction(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.contactFunction = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getEcg() { return ecg; }
    public void setEcg(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.ecg = v; }

    @Override public String toString() { return "FunctionDeviceSupportData{" + "wathcDay=" + wathcDay + " " + "newCalcSport=" + newCalcSport + " " + "alarm2=" + alarm2 + " " + "contactFunction=" + contactFunction + " " + "ecg=" + ecg + " " + "}"; }
}
