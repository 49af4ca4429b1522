package com.dradanor.orunningplus.bean;

/** One sport of the start-sport type bar and whether it is the chosen one. */
public class SportTypeBean {
    private int type;
    private boolean isSelect;

    public SportTypeBean(int type, boolean isSelect) {
        this.type = type;
        this.isSelect = isSelect;
    }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public boolean isSelect() { return isSelect; }
    public void setSelect(boolean select) { isSelect = select; }
}
