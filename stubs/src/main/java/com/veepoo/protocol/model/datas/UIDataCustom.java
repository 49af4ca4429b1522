// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder UIDataCustom, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class UIDataCustom {
    private com.veepoo.protocol.model.enums.EWatchUIType customUIType;

    public UIDataCustom() {}

    public com.veepoo.protocol.model.enums.EWatchUIType getCustomUIType() { return customUIType; }
    public void setCustomUIType(com.veepoo.protocol.model.enums.EWatchUIType v) { this.customUIType = v; }

    @Override public String toString() { return "UIDataCustom{" + "customUIType=" + customUIType + " " + "}"; }
}
