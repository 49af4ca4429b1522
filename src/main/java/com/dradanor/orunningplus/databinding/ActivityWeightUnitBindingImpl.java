/*
 * Concrete binding for a layout with no bound values, so its state is a single dirty flag plus the
 * nested ToolbarCommonBinding, which it guards with null checks. invalidateAll sets the flag and
 * asks for a rebind. That leads to executeBindings, which clears the flag and runs the nested
 * binding. hasPendingBindings and setLifecycleOwner consult or update both levels in the same way.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityWeightUnitBindingImpl extends ActivityWeightUnitBinding {

    /**
     * Read and written only inside synchronized (this) blocks in this class. It takes the values 0
     * and 1L, so any nonzero value means a pass is owed.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Fourteen entries, each mapping a view id to a slot from 1 through 14. SparseIntArray
        // keeps them sorted by id, not by slot.
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_kg_selected, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_lb_selected, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_st_selected, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_main, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_kg, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_lb, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_st, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_kg, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_lb, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_st, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.v_kg_unselected, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.v_lb_unselected, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.v_st_unselected, 14);
    }

    /**
     * Stores the already found views through the base. No flag is set, so this binding's own flag
     * starts clear.
     */
    public ActivityWeightUnitBindingImpl(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, ImageView ivKgSelected, ImageView ivLbSelected, ImageView ivStSelected, View layoutMain, RelativeLayout rlKg, RelativeLayout rlLb, RelativeLayout rlSt, TextView tvKg, TextView tvLb, TextView tvSt, View vKgUnselected, View vLbUnselected, View vStUnselected) {
        super(component, root, includeToolbar, ivKgSelected, ivLbSelected, ivStSelected, layoutMain, rlKg, rlLb, rlSt, tvKg, tvLb, tvSt, vKgUnselected, vLbUnselected, vStUnselected);
    }

    @Override
    public final void executeBindings() {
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
        // The flag is set before requestRebind so the scheduled pass finds work. The nested
        // binding is invalidated as well so that its own part of the pass also has work.
        synchronized (this) {
            dirtyFlags = 1L;
        }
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
        // The base records the owner first, and the nested binding then gets the same owner, so
        // both levels share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, false is returned and no field change requests a rebind.
        return false;
    }

}
