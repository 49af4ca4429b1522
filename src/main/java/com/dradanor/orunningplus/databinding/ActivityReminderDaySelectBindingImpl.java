/*
 * Drives binding passes for the reminder day select screen through one dirty flag and the included
 * toolbar binding. invalidateAll and executeBindings both touch the flag under the same lock and
 * then act on the toolbar, so calling invalidateAll alone is enough to refresh both.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityReminderDaySelectBindingImpl extends ActivityReminderDaySelectBinding {

    /**
     * A nonzero value makes hasPendingBindings true whatever state the toolbar is in.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Eight ids map to slots 1 to 8, following the constructor's view arguments.
        viewIds.put(com.dradanor.orunningplus.R.id.color_bar, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.label_one, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.label_three, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.label_two, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.option_first, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.option_second, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.option_third, 8);
    }

    public ActivityReminderDaySelectBindingImpl(DataBindingComponent component, View root, View colorBar, ToolbarCommonBinding includeToolbar, TextView labelOne, TextView labelThree, TextView labelTwo, View optionFirst, View optionSecond, View optionThird) {
        super(component, root, colorBar, includeToolbar, labelOne, labelThree, labelTwo, optionFirst, optionSecond, optionThird);
    }

    @Override
    public final void executeBindings() {
        // The lock is released before the toolbar runs, so the toolbar's pass never executes while
        // this monitor is held.
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (includeToolbar != null) {
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns early, so the toolbar is not queried when this binding alone already has
            // work.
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
        // A null toolbar is skipped, and requestRebind still runs for this binding's own flag.
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this call, the toolbar would keep whatever owner it had before.
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no field ids to match, so the answer is always false.
        return false;
    }

}
