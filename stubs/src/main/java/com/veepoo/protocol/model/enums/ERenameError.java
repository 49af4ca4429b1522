// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the ERenameError constants the app uses.
package com.veepoo.protocol.model.enums;

public enum ERenameError {
    LENGTH_1_18_ERROR, DEVICE_MODIFY_ERROR;
}
