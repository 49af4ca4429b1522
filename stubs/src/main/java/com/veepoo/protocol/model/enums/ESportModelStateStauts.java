// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the ESportModelStateStauts constants the app uses.
package com.veepoo.protocol.model.enums;

public enum ESportModelStateStauts {
    DEVICE_FREE, DEVICE_BUSY, DEVICE_HAD_START_BEFORE, UNKNOW;
}
