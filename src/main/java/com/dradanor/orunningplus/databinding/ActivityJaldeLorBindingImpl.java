/*
 * Drives the rebind cycle for this screen with one dirty flag and forwards every step to the
 * nested binding held in b. invalidateAll sets the flag to 1 and invalidates b before requesting a
 * rebind. executeBindings clears the flag and then binds b, and hasPendingBindings looks at both.
 * Nothing is read from variables or observables, so the view fields hold only what callers put
 * into them.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityJaldeLorBindingImpl extends ActivityJaldeLorBinding {

    /**
     * Worked case: invalidateAll sets 1, so hasPendingBindings returns true. executeBindings then
     * sets 0, after which hasPendingBindings returns true only if b still reports pending work.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slot numbers follow the constructor's parameter order, from 1 here to 16 for
        // tv_jalde_lor_title.
        viewIds.put(com.dradanor.orunningplus.R.id.b, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.cl_jalde_lor_content, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_jalde_lor_change_bg2, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_jalde_lor_content, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_jalde_lor_title, 16);
    }

    public ActivityJaldeLorBindingImpl(DataBindingComponent component, View root, ToolbarCommonBinding b, ImageView c, ConstraintLayout clJaldeLorContent, View d, View e, View f, View g, View h, View i, ImageView ivJaldeLorChangeBg2, TextView j, TextView k, TextView l, TextView m, TextView tvJaldeLorContent, TextView tvJaldeLorTitle) {
        super(component, root, b, c, clJaldeLorContent, d, e, f, g, h, i, ivJaldeLorChangeBg2, j, k, l, m, tvJaldeLorContent, tvJaldeLorTitle);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // b is null when the constructor received none, and every forwarding step checks for that.
        if (b != null) {
            executeBindingsOn(b);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (b != null && b.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (b != null) {
            // Invalidating b here means a full rebind of this screen also redoes the nested
            // binding, not only this flag.
            b.invalidateAll();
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
        if (b != null) {
            b.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because 0 observed fields were passed to the constructor, so no field
        // change can call for a rebind.
        return false;
    }

}
