// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the EDeviceStatus constants the app uses.
package com.veepoo.protocol.model.enums;

public enum EDeviceStatus {
    FREE, BUSY, DETECT_PPG, CHARGING, CHARG_LOW, UNPASS_WEAR;
}
