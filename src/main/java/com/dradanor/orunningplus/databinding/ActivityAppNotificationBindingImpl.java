/*
 * Runs the rebind cycle for the notification layout's binding. invalidateAll sets one dirty bit,
 * invalidates the nested toolbar and requests a rebind. executeBindings clears the bit and runs
 * the toolbar's pending work. hasPendingBindings reports true while either has work. No step
 * writes to the switch or the text views, so their contents come only from callers.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityAppNotificationBindingImpl extends ActivityAppNotificationBinding {

    /**
     * Holds 1L after invalidateAll and 0 after executeBindings. Every access in this class holds
     * the lock on this.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Maps each view id to a slot; for example, R.id.switch_remind maps to slot 3.
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.root_layout, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.switch_remind, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_reminder_hint, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_reminder_label, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_reminder_time, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_time_label, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 9);
    }

    public ActivityAppNotificationBindingImpl(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, LinearLayout rootLayout, SwitchCompat switchRemind, TextView tvReminderHint, TextView tvReminderLabel, TextView tvReminderTime, TextView tvTimeLabel, View c, TextView f) {
        super(component, root, includeToolbar, rootLayout, switchRemind, tvReminderHint, tvReminderLabel, tvReminderTime, tvTimeLabel, c, f);
    }

    @Override
    public final void executeBindings() {
        // Cleared before the toolbar pass, so an invalidation that arrives during that pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (includeToolbar != null) {
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only the flag check holds this lock, and the toolbar is asked afterwards. Example: flag
        // 0 with a dirty toolbar still gives true.
        synchronized (this) {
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
        // The toolbar is invalidated too, so one call refreshes both bindings.
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        // Comes after the flag and toolbar are marked, so the scheduled pass finds them dirty.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without keeping the value.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar shares this binding's lifecycle owner.
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no change ever marks this binding dirty.
        return false;
    }

}
