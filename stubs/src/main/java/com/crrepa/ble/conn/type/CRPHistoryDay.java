// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a constant type of the SDK
package com.crrepa.ble.conn.type;

public enum CRPHistoryDay {
    TODAY, YESTERDAY, THE_DAY_BEFORE_YESTERDAY, THREE_DAYS_AGO, FOUR_DAYS_AGO, FIVE_DAYS_AGO, SIX_DAYS_AGO;
}
