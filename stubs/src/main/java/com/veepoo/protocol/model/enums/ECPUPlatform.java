// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the ECPUPlatform constants the app uses.
package com.veepoo.protocol.model.enums;

public enum ECPUPlatform {
    NORDIC, JIELI, UNKNOWN;
}
