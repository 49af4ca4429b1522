// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder LanguageData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class LanguageData {
    private int stauts;
    private com.veepoo.protocol.model.enums.ELanguage language;

    public LanguageData() {}

    public int getStauts() { return stauts; }
    public void setStauts(int v) { this.stauts = v; }

    public com.veepoo.protocol.model.enums.ELanguage getLanguage() { return language; }
    public void setLanguage(com.veepoo.protocol.model.enums.ELanguage v) { this.language = v; }

    @Override public String toString() { return "LanguageData{" + "stauts=" + stauts + " " + "language=" + language + " " + "}"; }
}
