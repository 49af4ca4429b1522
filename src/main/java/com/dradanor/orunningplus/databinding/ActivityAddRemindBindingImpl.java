/*
 * Carries out rebinding for the add-remind screen, which binds no variables and observes no
 * fields, so its own state is one dirty flag. invalidateAll sets the flag, invalidates the
 * included toolbar and requests a rebind. The later executeBindings clears the flag and runs the
 * toolbar's pending bindings through executeBindingsOn. hasPendingBindings answers true while
 * either this flag or the toolbar has work, and each call to the toolbar is guarded by a null
 * check.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityAddRemindBindingImpl extends ActivityAddRemindBinding {

    /**
     * Written only as 0 after a pass and 1L on invalidateAll; any nonzero value counts as pending.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slot numbers 1 to 25 run in the constructor's parameter order, with the toolbar in slot
        // 1; keep the two in step when views change.
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_type_eat, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_type_medicine, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_type_meeting, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_type_sleep, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_type_sport, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_type_wakeup, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.rela1, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_cycle, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_fri, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_location, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_mon, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_reminder_fri, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_reminder_mon, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_reminder_sat, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_reminder_sun, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_reminder_thu, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_reminder_tue, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_reminder_wed, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_repeat_title, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sat, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sun, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_thu, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_tue, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_wed, 25);
    }

    public ActivityAddRemindBindingImpl(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, ImageView ivTypeEat, ImageView ivTypeMedicine, ImageView ivTypeMeeting, ImageView ivTypeSleep, ImageView ivTypeSport, ImageView ivTypeWakeup, View rela1, TextView tvCycle, TextView tvFri, TextView tvLocation, TextView tvMon, TextView tvReminderFri, TextView tvReminderMon, TextView tvReminderSat, TextView tvReminderSun, TextView tvReminderThu, TextView tvReminderTue, TextView tvReminderWed, TextView tvRepeatTitle, TextView tvSat, TextView tvSun, TextView tvThu, TextView tvTue, TextView tvWed) {
        super(component, root, includeToolbar, ivTypeEat, ivTypeMedicine, ivTypeMeeting, ivTypeSleep, ivTypeSport, ivTypeWakeup, rela1, tvCycle, tvFri, tvLocation, tvMon, tvReminderFri, tvReminderMon, tvReminderSat, tvReminderSun, tvReminderThu, tvReminderTue, tvReminderWed, tvRepeatTitle, tvSat, tvSun, tvThu, tvTue, tvWed);
    }

    @Override
    public final void executeBindings() {
        // The lock makes the reset atomic with respect to invalidateAll and hasPendingBindings,
        // which take the same monitor.
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (includeToolbar != null) {
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks its own flag first under the lock and releases the lock before asking the
        // toolbar, so the toolbar's call never runs while this monitor is held.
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
            // Raised before requestRebind so that the pass the request schedules finds pending
            // work.
            dirtyFlags = 1L;
        }
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing the value.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The parent records the owner first; the toolbar then receives the same owner, so both
        // bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no field is registered, so there is nothing to mark dirty
        // and false is returned.
        return false;
    }

}
