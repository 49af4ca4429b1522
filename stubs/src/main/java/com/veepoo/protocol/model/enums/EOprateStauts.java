// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the EOprateStauts constants the app uses.
package com.veepoo.protocol.model.enums;

public enum EOprateStauts {
    OPRATE_SUCCESS, OPRATE_FAIL, UNKNOW;
}
