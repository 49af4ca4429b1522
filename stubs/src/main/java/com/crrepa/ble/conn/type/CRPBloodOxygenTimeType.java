// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a constant type of the SDK
package com.crrepa.ble.conn.type;

public enum CRPBloodOxygenTimeType {
    TODAY, YESTERDAY;
}
