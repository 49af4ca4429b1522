// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the EBloodGlucoseRiskLevel constants the app uses.
package com.veepoo.protocol.model.enums;

public enum EBloodGlucoseRiskLevel {
    LOW, MIDDLE, HIGH;
}
