/*
 * Gives the activity_task_name_edit layout a binding cycle that makes no view updates.
 * invalidateAll sets a dirty flag under the instance lock and schedules a rebind, executeBindings
 * clears the flag, and hasPendingBindings reports whether it is set. There are no variables,
 * observed fields or nested bindings, so the flag is the only state that changes after
 * construction.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityTaskNameEditBindingImpl extends ActivityTaskNameEditBinding {

    /**
     * 0 means no pass is pending; 1 means invalidateAll has run since the last executeBindings.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots follow the constructor's parameter order, from 1 for btn_back to 7 for
        // view_title_bar.
        viewIds.put(com.dradanor.orunningplus.R.id.btn_back, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_confirm, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.name_edit, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.nav_background, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_task_name, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_task_names, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.view_title_bar, 7);
    }

    /**
     * Forwards all arguments to the parent unchanged and in order.
     */
    public ActivityTaskNameEditBindingImpl(DataBindingComponent component, View root, Button btnBack, Button btnConfirm, EditText nameEdit, View navBackground, RecyclerView rvTaskName, RecyclerView rvTaskNames, View viewTitleBar) {
        super(component, root, btnBack, btnConfirm, nameEdit, navBackground, rvTaskName, rvTaskNames, viewTitleBar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, because there are no expressions to evaluate.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind so that the scheduled pass sees pending work.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value, stores nothing, and returns true in every case.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notification never marks the binding dirty.
        return false;
    }

}
