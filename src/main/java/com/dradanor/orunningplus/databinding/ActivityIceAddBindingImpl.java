/*
 * Runs a rebind cycle that writes to no view. With no variables, no observed fields and no
 * included binding, invalidateAll only raises the flag and schedules a rebind, and executeBindings
 * only lowers it. hasPendingBindings therefore reflects this flag alone.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityIceAddBindingImpl extends ActivityIceAddBinding {

    /**
     * Zero means nothing pending; the shown methods write only 0 or 1, each time under this
     * object's lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Twelve slots in constructor order; edit_ice_name and edit_ice_number take 6 and 7,
        // between e and f.
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.edit_ice_name, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.edit_ice_number, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 12);
    }

    public ActivityIceAddBindingImpl(DataBindingComponent component, View root, TextView a, TextView b, ImageView c, android.widget.ImageView d, View e, EditText editIceName, EditText editIceNumber, View f, View g, TextView h, TextView i, TextView j) {
        super(component, root, a, b, c, d, e, editIceName, editIceNumber, f, g, h, i, j);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole of a rebind here; nothing is copied into the views.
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
        // With no nested binding to ask, the flag alone decides.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The flag is set before scheduling, so hasPendingBindings stays true from this call until
        // executeBindings runs.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only the base keeps the owner; there is no included binding to pass it to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
