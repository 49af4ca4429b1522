// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the EScreenLight constants the app uses.
package com.veepoo.protocol.model.enums;

public enum EScreenLight {
    SETTING_SUCCESS, SETTING_FAIL, READ_SUCCESS, READ_FAIL, UNKONW;
}
