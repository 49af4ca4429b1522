// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder ScreenLightData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class ScreenLightData {
    private int screenLight;
    private com.veepoo.protocol.model.settings.ScreenSetting setting;

    public ScreenLightData() {}

    public ScreenLightData(int screenLight, com.veepoo.protocol.model.settings.ScreenSetting setting) {
        this.screenLight = screenLight;
        this.setting = setting;
    }

    public int getScreenLight() { return screenLight; }
    public void setScreenLight(int v) { this.screenLight = v; }

    public com.veepoo.protocol.model.settings.ScreenSetting getSetting() { return setting; }
    public void setSetting(com.veepoo.protocol.model.settings.ScreenSetting v) { this.setting = v; }

    @Override public String toString() { return "ScreenLightData{" + "screenLight=" + screenLight + " " + "setting=" + setting + " " + "}"; }
}
