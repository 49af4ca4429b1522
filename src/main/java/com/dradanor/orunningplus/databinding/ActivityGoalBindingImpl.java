/*
 * Runs the data-binding cycle for the goal layout, which has no variables, so only a dirty flag
 * and the includeToolbar binding carry state. invalidateAll marks the flag, invalidates the
 * toolbar and requests a rebind. executeBindings clears the flag and executes the toolbar, and
 * hasPendingBindings asks both. Flag reads and writes sit in synchronized blocks on this instance.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityGoalBindingImpl extends ActivityGoalBinding {

    /**
     * Holds 1 after invalidateAll and 0 after executeBindings; no bit other than the lowest is
     * used.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Fifteen slots, 1 to 15, matching the constructor's view parameters from caloriesGoalItem
        // to stepsGoalValue.
        viewIds.put(com.dradanor.orunningplus.R.id.calories_goal_item, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.calories_goal_title, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.calories_goal_value, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.distance_goal_item, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.distance_goal_title, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.distance_goal_value, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.goal_header, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.sleep_goal_item, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.sleep_goal_layout, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.sleep_goal_title, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.sleep_goal_value, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.steps_goal_item, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.steps_goal_title, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.steps_goal_value, 15);
    }

    public ActivityGoalBindingImpl(DataBindingComponent component, View root, View caloriesGoalItem, TextView caloriesGoalTitle, TextView caloriesGoalValue, View distanceGoalItem, TextView distanceGoalTitle, TextView distanceGoalValue, View goalHeader, ToolbarCommonBinding includeToolbar, View sleepGoalItem, LinearLayout sleepGoalLayout, TextView sleepGoalTitle, TextView sleepGoalValue, View stepsGoalItem, TextView stepsGoalTitle, TextView stepsGoalValue) {
        super(component, root, caloriesGoalItem, caloriesGoalTitle, caloriesGoalValue, distanceGoalItem, distanceGoalTitle, distanceGoalValue, goalHeader, includeToolbar, sleepGoalItem, sleepGoalLayout, sleepGoalTitle, sleepGoalValue, stepsGoalItem, stepsGoalTitle, stepsGoalValue);
    }

    @Override
    public final void executeBindings() {
        // Clearing before the toolbar runs means an invalidation that lands during the run keeps
        // the flag at 1.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Skips forwarding when the constructor received no toolbar binding, avoiding a
        // NullPointerException.
        if (includeToolbar != null) {
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A set flag answers at once; the toolbar is consulted only when the flag is 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar != null && includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Cascading here means a single invalidateAll on this binding also dirties the toolbar, so
        // one pass refreshes both.
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // There is nothing to store; every id gets true.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the toolbar binding follows this screen's lifecycle.
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every call reports that no rebind is needed.
        return false;
    }

}
