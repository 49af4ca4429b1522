// Stand-in for the CRP ring SDK as the app bundles it (com.dravelio.ble, vendor, not served): a constant type of the SDK
package com.dravelio.ble.conn.type;

public enum CRPHistoryDay {
    TODAY, YESTERDAY, DAYS_AGO_2, DAYS_AGO_3, DAYS_AGO_4, DAYS_AGO_5, DAYS_AGO_6;
}
