// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the EPwdStatus constants the app uses.
package com.veepoo.protocol.model.enums;

public enum EPwdStatus {
    CHECK_FAIL, CHECK_SUCCESS, SETTING_FAIL, SETTING_SUCCESS, READ_FAIL, READ_SUCCESS, CHECK_AND_TIME_SUCCESS, UNKNOW;
}
