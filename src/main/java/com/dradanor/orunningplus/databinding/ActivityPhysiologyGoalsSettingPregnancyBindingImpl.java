/*
 * Drives the rebind cycle for activity_physiology_goals_setting_pregnancy, whose only state is a
 * dirty bit and the nested includeToolbar binding. invalidateAll sets the bit and invalidates the
 * toolbar before scheduling a rebind. executeBindings clears the bit and runs the toolbar's
 * pending work. hasPendingBindings is true while either one is pending, and setLifecycleOwner
 * passes the owner down. Each of these skips the toolbar when it is null, and the bit is only
 * touched under the instance lock.
 */
package com.dradanor.orunningplus.databinding;

import com.suke.widget.SwitchButton;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityPhysiologyGoalsSettingPregnancyBindingImpl extends ActivityPhysiologyGoalsSettingPregnancyBinding {

    /**
     * This class only stores 0 or 1L, so any nonzero value means a full rebind is pending.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 32 follow the constructor's argument order. For example,
        // R.id.first_pregnancy_switch maps to 13, the thirteenth argument.
        viewIds.put(com.dradanor.orunningplus.R.id.confinement_group, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.confinement_group_alt, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.confinement_hint, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.confinement_icon, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.confinement_label, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.confinement_layout, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.cycle_hint, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.cycle_length_label, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.cycle_value, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.cycle_watch_view, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.date_label, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.end_date_view, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.first_pregnancy_switch, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.gradient_view, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_image, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_open, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.menstruation_type_view, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.pb, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.period_hint, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.period_length_label, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.pregnancy_day_button, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.pregnancy_group, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.pregnancy_group_alt, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.pregnancy_label, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.pregnancy_value, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.primary_card_view, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.remind_label, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.reminder_none_button, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.reminder_time, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.reminder_view, 31);
        // The table ends at 32. The seven views the base class finds with findViewById, such as
        // R.id.period_length, have no slot.
        viewIds.put(com.dradanor.orunningplus.R.id.start_date_view, 32);
    }

    /**
     * Takes the same 32 arguments as the base constructor and passes them through unchanged, so
     * both signatures must change together.
     */
    public ActivityPhysiologyGoalsSettingPregnancyBindingImpl(DataBindingComponent component, View root, View confinementGroup, View confinementGroupAlt, TextView confinementHint, ImageView confinementIcon, TextView confinementLabel, LinearLayout confinementLayout, TextView cycleHint, TextView cycleLengthLabel, TextView cycleValue, View cycleWatchView, TextView dateLabel, TextView endDateView, SwitchButton firstPregnancySwitch, View gradientView, ToolbarCommonBinding includeToolbar, ImageView ivImage, LinearLayout llOpen, TextView menstruationTypeView, TextView pb, TextView periodHint, TextView periodLengthLabel, Button pregnancyDayButton, View pregnancyGroup, View pregnancyGroupAlt, TextView pregnancyLabel, TextView pregnancyValue, View primaryCardView, TextView remindLabel, Button reminderNoneButton, TextView reminderTime, TextView reminderView, TextView startDateView) {
        super(component, root, confinementGroup, confinementGroupAlt, confinementHint, confinementIcon, confinementLabel, confinementLayout, cycleHint, cycleLengthLabel, cycleValue, cycleWatchView, dateLabel, endDateView, firstPregnancySwitch, gradientView, includeToolbar, ivImage, llOpen, menstruationTypeView, pb, periodHint, periodLengthLabel, pregnancyDayButton, pregnancyGroup, pregnancyGroupAlt, pregnancyLabel, pregnancyValue, primaryCardView, remindLabel, reminderNoneButton, reminderTime, reminderView, startDateView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The bit is cleared first, so an invalidateAll that arrives during the toolbar pass
            // below sets it again and is not lost.
            dirtyFlags = 0;
        }
        // executeBindingsOn runs the toolbar's pending bindings within this pass.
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
        // A pending toolbar is enough on its own: even with the local bit at 0, this still returns
        // true.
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
        // Invalidating the toolbar before requestRebind means the scheduled pass finds it dirty
        // when executeBindings reaches it.
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        // Runs outside the lock so that the scheduled executeBindings can take it.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same owner; a null toolbar is skipped.
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor registered no local fields, so there is no change to react to, and
        // every call returns false.
        return false;
    }

}
