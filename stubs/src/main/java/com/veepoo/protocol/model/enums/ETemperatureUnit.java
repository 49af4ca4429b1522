// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the ETemperatureUnit constants the app uses.
package com.veepoo.protocol.model.enums;

public enum ETemperatureUnit {
    CELSIUS, FAHRENHEIT;
}
