/*
 * Drives the rebind cycle for this binding and the child binding in g. Each step (execute,
 * invalidate, pending check, lifecycle owner) acts first on this binding's own dirty flag or the
 * base class, then on g when g is not null.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityOpenaiKeyBindingImpl extends ActivityOpenaiKeyBinding {

    /**
     * Covers only this binding; g is asked separately for its own pending state.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Fifteen slots, 1 to 15, in the same order as the constructor's view arguments from a to
        // tvDescriptionCount.
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_confirm, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.et_key, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_description_count, 15);
    }

    public ActivityOpenaiKeyBindingImpl(DataBindingComponent component, View root, TextView a, TextView b, Button btnConfirm, ImageView c, TextView d, View e, EditText etKey, TextView f, ToolbarCommonBinding g, TextView h, View i, TextView j, TextView k, TextView l, TextView tvDescriptionCount) {
        super(component, root, a, b, btnConfirm, c, d, e, etKey, f, g, h, i, j, k, l, tvDescriptionCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The child is rebound in the same pass, right after this binding's flag is cleared, and
        // is skipped if g is null.
        if (g != null) {
            executeBindingsOn(g);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports true when only the child has work, so one call covers both bindings.
        if (g != null && g.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (g != null) {
            // The child is marked dirty before the rebind request, so it reports pending work when
            // the scheduled pass reaches it.
            g.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing anything, since there is no variable field.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (g != null) {
            // Gives g the same owner the base class has just recorded for this binding.
            g.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can dirty the binding.
        return false;
    }

}
