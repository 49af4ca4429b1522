// Stand-in for the CRP ring SDK as the app bundles it (com.dravelio.ble, vendor, not served): a data bean the SDK passes to and from the app
package com.dravelio.ble.conn.bean;

import java.util.*;

public class CRPTrainingGoalsInfo {
    public CRPTrainingGoalsInfo() {}
    public CRPTrainingGoalsInfo(com.dravelio.ble.conn.type.CRPGoalsType type, int goals) {
        this.type = type;
        this.goals = goals;
    }
    private com.dravelio.ble.conn.type.CRPGoalsType type;
    private int goals;
    public com.dravelio.ble.conn.type.CRPGoalsType getType() { return type; }
    public void setType(com.dravelio.ble.conn.type.CRPGoalsType type) { this.type = type; }
    public int getGoals() { return goals; }
    public void setGoals(int goals) { this.goals = goals; }
    @Override public String toString() { return getClass().getSimpleName() + "{type=" + type + ", goals=" + goals + "}"; }
}
