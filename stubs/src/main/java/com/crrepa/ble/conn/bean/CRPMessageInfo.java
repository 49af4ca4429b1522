// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPMessageInfo {
    public CRPMessageInfo() {}
    private String message;
    private int type;
    private int versionCode;
    private boolean hs;
    private boolean smallScreen;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getVersionCode() { return versionCode; }
    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
    public boolean isHs() { return hs; }
    public void setHs(boolean hs) { this.hs = hs; }
    public boolean isSmallScreen() { return smallScreen; }
    public void setSmallScreen(boolean smallScreen) { this.smallScreen = smallScreen; }
    @Override public String toString() { return getClass().getSimpleName() + "{message=" + message + ", type=" + type + ", versionCode=" + versionCode + ", hs=" + hs + ", smallScreen=" + smallScreen + "}"; }
}
