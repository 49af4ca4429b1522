// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the ECameraStatus constants the app uses.
package com.veepoo.protocol.model.enums;

public enum ECameraStatus {
    OPEN_SUCCESS, OPEN_FAIL, CLOSE_SUCCESS, CLOSE_FAIL, TAKEPHOTO_CAN, TAKEPHOTO_CAN_NOT;
}
