/*
 * Keeps the rebind state of the fragment_dial_design_element_direction layout: one flag for this
 * level, plus the ToolbarCommonBinding in k for the nested one. invalidateAll sets the flag, marks
 * k dirty and schedules a pass. executeBindings clears the flag and runs k, and hasPendingBindings
 * is true if either one is dirty. The lifecycle owner given to this binding is handed to k too.
 * Each step on k is skipped if k is null, and only the flag is guarded by synchronized (this).
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class FragmentDialDesignElementDirectionBindingImpl extends FragmentDialDesignElementDirectionBinding {

    /**
     * 0 when this level is current and 1L after invalidateAll; k keeps its own state.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots run 1 to 19 in the constructor's parameter order, so the skipped letters leave no
        // gaps. R.id.j takes slot 8, right after R.id.g at 7, and R.id.v takes 19.
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.q, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.u, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.v, 19);
    }

    /**
     * Forwards every argument unchanged, in the order the slots above assume.
     */
    public FragmentDialDesignElementDirectionBindingImpl(DataBindingComponent component, View root, ImageView a, TextView b, ImageView c, TextView d, TextView e, View f, TextView g, ImageView j, ToolbarCommonBinding k, View l, View m, View n, View o, View p, TextView q, View r, RecyclerView s, TextView u, ImageView v) {
        super(component, root, a, b, c, d, e, f, g, j, k, l, m, n, o, p, q, r, s, u, v);
    }

    /**
     * Nothing here is evaluated, so a pass is just the reset plus k's own pass.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Running k after the reset means an invalidateAll during k's pass sets the flag again,
        // and it is picked up next time.
        if (k != null) {
            executeBindingsOn(k);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The own flag is checked first; k is asked only when the flag is 0.
        if (k != null && k.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Marks k dirty, so the scheduled pass rebinds it too.
        if (k != null) {
            k.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Keeps k on the same lifecycle owner as this binding.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (k != null) {
            k.setLifecycleOwner(lifecycleOwner);
        }
    }

    /**
     * No field is watched, so no change ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
