package com.dradanor.orunningplus;

/** XML resources the code uses by name (R.xml). */
public final class XmlIds {
    private XmlIds() {
    }

    public static final int remote_config_default_hms = R.xml.remote_config_default_hms;
}
