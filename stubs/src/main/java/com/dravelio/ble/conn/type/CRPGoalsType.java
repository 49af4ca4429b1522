// Stand-in for the CRP ring SDK as the app bundles it (com.dravelio.ble, vendor, not served): a constant type of the SDK
package com.dravelio.ble.conn.type;

public enum CRPGoalsType {
    NOT_GOALS, STEPS, CALORIES, DISTANCE, TIME;
}
