// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the ECheckWear constants the app uses.
package com.veepoo.protocol.model.enums;

public enum ECheckWear {
    OPEN_SUCCESS, OPEN_FAIL, CLOSE_SUCCESS, CLOSE_FAIL, READ_SUCCESS, READ_FAIL, UNKONW;
}
