/*
 * Performs rebinding for the add-text-remind screen; with no variables and no observed fields, its
 * own state is a single dirty flag plus the included toolbar binding. A change starts at
 * invalidateAll, which sets the flag, invalidates the toolbar and requests a rebind.
 * executeBindings then clears the flag and runs the toolbar's pending bindings. hasPendingBindings
 * reports either source of work, setLifecycleOwner hands the same owner to both, and the static
 * viewIds table maps the 31 view ids to their slots.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityAddTextRemindBindingImpl extends ActivityAddTextRemindBinding {

    /**
     * Holds 0 or 1L in the shown code; every read and write in the shown methods happens inside
     * synchronized (this).
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots follow constructor order: bottom_container is 1 and tv_wednesday is 31, with
        // include_toolbar at 3 to match its third parameter.
        viewIds.put(com.dradanor.orunningplus.R.id.bottom_container, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.et_content, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_tv_repeat, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_type_custom, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_type_eat, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_type_medicine, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_type_meeting, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_type_sleep, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_type_sport, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_type_wakeup, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_custom_days, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.module_remind_name, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.module_remind_repeat, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.module_remind_time, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.module_remind_type, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_content, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_current_time, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_friday, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_monday, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_name, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_name_label, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_repeat_label, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_saturday, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sunday, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_thursday, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_time_label, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_tuesday, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_type_label, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_wednesday, 31);
    }

    /**
     * Pure pass-through: every argument goes to the parent in the same position, and the parent
     * assigns the final fields.
     */
    public ActivityAddTextRemindBindingImpl(DataBindingComponent component, View root, LinearLayout bottomContainer, EditText etContent, ToolbarCommonBinding includeToolbar, TextView layoutTvRepeat, ImageView layoutTypeCustom, ImageView layoutTypeEat, ImageView layoutTypeMedicine, ImageView layoutTypeMeeting, ImageView layoutTypeSleep, ImageView layoutTypeSport, ImageView layoutTypeWakeup, LinearLayout llCustomDays, TextView moduleRemindName, TextView moduleRemindRepeat, TextView moduleRemindTime, TextView moduleRemindType, TextView tvContent, TextView tvCurrentTime, TextView tvFriday, TextView tvMonday, TextView tvName, TextView tvNameLabel, TextView tvRepeatLabel, TextView tvSaturday, TextView tvSunday, TextView tvThursday, TextView tvTimeLabel, TextView tvTitle, TextView tvTuesday, TextView tvTypeLabel, TextView tvWednesday) {
        super(component, root, bottomContainer, etContent, includeToolbar, layoutTvRepeat, layoutTypeCustom, layoutTypeEat, layoutTypeMedicine, layoutTypeMeeting, layoutTypeSleep, layoutTypeSport, layoutTypeWakeup, llCustomDays, moduleRemindName, moduleRemindRepeat, moduleRemindTime, moduleRemindType, tvContent, tvCurrentTime, tvFriday, tvMonday, tvName, tvNameLabel, tvRepeatLabel, tvSaturday, tvSunday, tvThursday, tvTimeLabel, tvTitle, tvTuesday, tvTypeLabel, tvWednesday);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Reset before the toolbar runs, so an invalidateAll that lands while the toolbar is
            // rebinding raises the flag again for the next pass.
            dirtyFlags = 0;
        }
        // executeBindingsOn runs the toolbar's pending bindings within this pass rather than
        // leaving them to a separate one.
        if (includeToolbar != null) {
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flag first; the toolbar is consulted only when this binding has nothing pending.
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
            // Setting the flag before requestRebind means the pass scheduled by that call sees
            // work to do. Invalidating the toolbar here leaves it with pending work for that pass
            // to run.
            dirtyFlags = 1L;
        }
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is answered with true and nothing is stored, as the layout has no
        // variables to set.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so a field change can never dirty this
        // binding.
        return false;
    }

}
