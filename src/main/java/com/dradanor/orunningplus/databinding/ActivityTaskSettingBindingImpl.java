/*
 * Runs a binding cycle for the activity_task_setting layout that makes no view updates.
 * invalidateAll sets a dirty flag under the instance lock and schedules a rebind, executeBindings
 * clears the flag, and hasPendingBindings reads it. There are no variables, observed fields or
 * nested bindings.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.ImageView;
import com.suke.widget.SwitchButton;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityTaskSettingBindingImpl extends ActivityTaskSettingBinding {

    /**
     * 0 means nothing is pending; 1 means invalidateAll has run since the last pass.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 15 follow the constructor order. Because there is no f, id g takes slot 6,
        // and every later id sits one below its letter's place in the alphabet; for example, p is
        // the sixteenth letter and takes slot 15.
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 15);
    }

    public ActivityTaskSettingBindingImpl(DataBindingComponent component, View root, View a, View b, View c, View d, ImageView e, View g, View h, View i, View j, View k, SwitchButton l, TextView m, TextView n, TextView o, TextView p) {
        // Forwards every argument to the parent unchanged and in order.
        super(component, root, a, b, c, d, e, g, h, i, j, k, l, m, n, o, p);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire pass, since nothing is bound.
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
            // The flag is set before requestRebind so that the scheduled pass finds pending work.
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
        // Nothing is observed, so a notification never marks this binding dirty.
        return false;
    }

}
