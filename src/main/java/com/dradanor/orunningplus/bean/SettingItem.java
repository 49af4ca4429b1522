package com.dradanor.orunningplus.bean;

/**
 * One row of the settings and notification lists: icon, text, whether the row shows a switch,
 * the switch state, and what a tap runs (a no-argument function, a String command, or null).
 */
public class SettingItem {
    private int recuseId;
    private String itemText;
    private boolean showSwitch;
    private boolean enable;
    private Object function;

    public SettingItem(int recuseId, String itemText, boolean showSwitch, boolean enable, Object function) {
        this.recuseId = recuseId;
        this.itemText = itemText;
        this.showSwitch = showSwitch;
        this.enable = enable;
        this.function = function;
    }

    public SettingItem(int recuseId, String itemText, boolean showSwitch, Object function) {
        this(recuseId, itemText, showSwitch, false, function);
    }

    public int getRecuseId() { return recuseId; }
    public void setRecuseId(int recuseId) { this.recuseId = recuseId; }
    public String getItemText() { return itemText; }
    public void setItemText(String itemText) { this.itemText = itemText; }
    public boolean isShowSwitch() { return showSwitch; }
    public void setShowSwitch(boolean showSwitch) { this.showSwitch = showSwitch; }
    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public Object getFunction() { return function; }
    public void setFunction(Object function) { this.function = function; }
}
