/*
 * Handles clicks on the weight unit screen. Types 0, 1 and 2 select that unit on the activity and
 * refresh its views, while any other type confirms the current choice. Confirming saves the unit,
 * writes CURR_UNIT_WEIGHT and CURR_UNIT to shared preferences, and posts three EventBus messages.
 * It then tells the connected watch whether units are metric and closes the activity.
 */
package com.dradanor.orunningplus.function.weight;

import android.view.View;

import com.dradanor.orunningplus.base.WatchCommandInterface;
import com.dradanor.orunningplus.manager.ManagerHolder;
import com.dradanor.orunningplus.manager.BleDeviceManager;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;

import event.EventMessage;

public final class WeightUnitClickListener implements View.OnClickListener {
    public final WeightUnitActivity activity;
    /**
     * 0, 1 and 2 pick a unit; any other value makes the click a confirm.
     */
    public final int type;

    public WeightUnitClickListener(WeightUnitActivity weightUnitActivity, int type) {
        this.type = type;
        this.activity = weightUnitActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WeightUnitActivity weightUnitActivity = this.activity;
        switch (this.type) {
            case 0: {
                int unitKg = WeightUnitActivity.UNIT_KG;
                // Records unitType; updateUnitViews runs last so it sees the new value.
                weightUnitActivity.setUnitType(0);
                weightUnitActivity.updateUnitViews();
                return;
            }
            case 1: {
                int unitKg = WeightUnitActivity.UNIT_KG;
                // Same order as the case above: store first, then refresh the views.
                weightUnitActivity.setUnitType(1);
                weightUnitActivity.updateUnitViews();
                return;
            }
            case 2: {
                int unitKg = WeightUnitActivity.UNIT_KG;
                weightUnitActivity.setUnitType(2);
                weightUnitActivity.updateUnitViews();
                return;
            }
            default: {
                boolean metric = true;
                // The confirm path uses whatever unit the activity holds now, set by earlier
                // select clicks.
                int unitType = weightUnitActivity.getUnitType();
                weightUnitActivity.saveUnit(unitType);
                // Any unit other than 0 and 1 is stored as 2 with the imperial general unit
                if (unitType == 0) {
                    SharedPrefsUtils.putValue(0, "CURR_UNIT_WEIGHT");
                    SharedPrefsUtils.putValue(0, "CURR_UNIT");
                } else if (unitType == 1) {
                    SharedPrefsUtils.putValue(1, "CURR_UNIT_WEIGHT");
                    SharedPrefsUtils.putValue(1, "CURR_UNIT");
                } else {
                    // Example: unitType 2 stores CURR_UNIT_WEIGHT 2 but CURR_UNIT 1, so the metric
                    // check below gives false exactly as for unitType 1.
                    SharedPrefsUtils.putValue(2, "CURR_UNIT_WEIGHT");
                    SharedPrefsUtils.putValue(1, "CURR_UNIT");
                }
                // Events are posted only after both keys are written, so subscribers that read
                // CURR_UNIT see the new value.
                app.callbacks.EventBus unitBus = app.callbacks.EventBus.getDefault();
                EventMessage unitEvent = new EventMessage();
                unitEvent.type = "event_change_unit";
                unitBus.post(unitEvent);
                app.callbacks.EventBus weightBus = app.callbacks.EventBus.getDefault();
                EventMessage weightEvent = new EventMessage();
                weightEvent.type = "update_type_weight";
                weightBus.post(weightEvent);
                app.callbacks.EventBus compositionBus = app.callbacks.EventBus.getDefault();
                EventMessage compositionEvent = new EventMessage();
                compositionEvent.type = "update_type_body_composition";
                compositionBus.post(compositionEvent);
                BleDeviceManager userManager = ManagerHolder.getUserManager();
                // metric is derived from the CURR_UNIT value just stored, with 0 if missing: 0
                // keeps true, 1 makes it false.
                if (SharedPrefsUtils.getInt("CURR_UNIT", 0) != 0) {
                    metric = false;
                }
                WatchCommandInterface watchCommand = userManager.currManager;
                // With currManager null no watch is told, but preferences, events and finish still
                // happen.
                if (watchCommand != null) {
                    watchCommand.onMetricUnitChange(metric);
                }
                // finish comes last, after all writes and notifications.
                weightUnitActivity.finish();
                return;
            }
        }
    }
}
