// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the ETimeMode constants the app uses.
package com.veepoo.protocol.model.enums;

public enum ETimeMode {
    MODE_12, MODE_24;
}
