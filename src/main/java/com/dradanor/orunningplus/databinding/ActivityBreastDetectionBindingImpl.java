/*
 * Handles the binding cycle for the breast detection layout. It binds no variables, so the cycle
 * only flips a dirty flag and relays to the included toolbar binding. invalidateAll marks both and
 * requests a rebind, executeBindings clears the flag and runs the toolbar, and hasPendingBindings
 * checks the flag before the toolbar.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityBreastDetectionBindingImpl extends ActivityBreastDetectionBinding {

    /**
     * 0 when clean and 1L after invalidateAll; every use in this class is inside
     * synchronized(this).
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots follow the constructor's view parameters after root: bg_image is 1 and year_text
        // is 18.
        viewIds.put(com.dradanor.orunningplus.R.id.bg_image, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.bg_view, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.cycle_entry, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.date_entry, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.date_text, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.divider_view, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.history_entry, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.hour_text, 8);
        // include_toolbar gets slot 9, its place in the parameter list, even though its field
        // holds a binding rather than a view.
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.minute_text, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.month_text, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.reminder_container, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.reminder_switch, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.reminder_text, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.time_entry, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.time_text, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tip_text, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.year_text, 18);
    }

    public ActivityBreastDetectionBindingImpl(DataBindingComponent component, View root, ImageView bgImage, View bgView, View cycleEntry, View dateEntry, TextView dateText, View dividerView, View historyEntry, TextView hourText, ToolbarCommonBinding includeToolbar, TextView minuteText, TextView monthText, LinearLayout reminderContainer, SwitchCompat reminderSwitch, TextView reminderText, View timeEntry, TextView timeText, TextView tipText, TextView yearText) {
        // Every argument is passed straight up, and dirtyFlags starts at 0.
        super(component, root, bgImage, bgView, cycleEntry, dateEntry, dateText, dividerView, historyEntry, hourText, includeToolbar, minuteText, monthText, reminderContainer, reminderSwitch, reminderText, timeEntry, timeText, tipText, yearText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the toolbar runs, so an invalidation that arrives during
            // that pass survives.
            dirtyFlags = 0;
        }
        if (includeToolbar != null) {
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // For example, flag 0 with a toolbar that has nothing pending gives false, while a flag of
        // 1 gives true with no toolbar call.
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
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        // This is the last step, so the rebind is requested only once both sides are marked.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The value is ignored and true is returned for any id, because there is no variable to
        // set.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The superclass stores the owner first and the toolbar gets the same owner next, so both
        // bindings share it.
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing is mapped and false always comes back.
        return false;
    }

}
