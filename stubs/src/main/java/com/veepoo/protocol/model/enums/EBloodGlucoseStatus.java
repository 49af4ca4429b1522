// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the EBloodGlucoseStatus constants the app uses.
package com.veepoo.protocol.model.enums;

public enum EBloodGlucoseStatus {
    BUSY, LOW_POWER, WEAR_ERROR, UNKNOWN;
}
