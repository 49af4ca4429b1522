// Stand-in for the Fundo SDK's bundled Realtek core settings (com.obvelio.fundo.dfu, vendor, not
// served): what the app's initSdk reads (b: debug mode, c: logging on, d: the app key).
package com.obvelio.fundo.dfu;

public class AppConstants {
    public boolean b;
    public boolean c;
    public Object d;

    public AppConstants() {}

    public AppConstants(boolean debug, boolean log, String appKey) {
        this.b = debug;
        this.c = log;
        this.d = appKey;
    }

    @Override
    public String toString() {
        return "AppConstants{debug=" + b + ", log=" + c + ", appKey=" + (d == null ? "null" : "***") + "}";
    }
}
