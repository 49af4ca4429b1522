// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the EWeatherType constants the app uses.
package com.veepoo.protocol.model.enums;

public enum EWeatherType {
    C, F;
}
