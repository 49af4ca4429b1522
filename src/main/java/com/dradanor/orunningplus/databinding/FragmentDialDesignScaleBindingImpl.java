/*
 * Keeps the fragment_dial_design_scale layout's rebind state: one flag for this level plus the
 * three nested ToolbarCommonBinding instances in b, titleBar and toolbar. Each operation reaches
 * them in that order and skips any that is null. invalidateAll sets the flag, marks all three
 * dirty and schedules a pass. executeBindings clears the flag and runs each one, and
 * hasPendingBindings is true if the flag or any of the three is dirty. A new lifecycle owner goes
 * to this binding and then to each of the three.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import androidx.recyclerview.widget.RecyclerView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class FragmentDialDesignScaleBindingImpl extends FragmentDialDesignScaleBinding {

    /**
     * 0 when this level is current and 1L after invalidateAll; the nested bindings keep their own
     * state.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots follow the constructor's parameter order: R.id.a is 1, bg_view is 3, title_bar is
        // 10 and toolbar is 11.
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.bg_view, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_bg, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_color, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_number, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_scale, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.title_bar, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.toolbar, 11);
    }

    public FragmentDialDesignScaleBindingImpl(DataBindingComponent component, View root, View a, ToolbarCommonBinding b, View bgView, RecyclerView c, RecyclerView d, View layoutBg, RecyclerView rvColor, RecyclerView rvNumber, RecyclerView rvScale, ToolbarCommonBinding titleBar, ToolbarCommonBinding toolbar) {
        super(component, root, a, b, bgView, c, d, layoutBg, rvColor, rvNumber, rvScale, titleBar, toolbar);
    }

    /**
     * The reset comes before the nested passes, so an invalidation that arrives during them sets
     * the flag again and is not lost.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (b != null) {
            executeBindingsOn(b);
        }
        if (titleBar != null) {
            executeBindingsOn(titleBar);
        }
        if (toolbar != null) {
            executeBindingsOn(toolbar);
        }
    }

    /**
     * Stops at the first dirty source, checking the own flag, then b, titleBar and toolbar. Only
     * the flag read is locked.
     */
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
        if (titleBar != null && titleBar.hasPendingBindings()) {
            return true;
        }
        if (toolbar != null && toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * All three nested bindings are marked dirty before the pass is scheduled, so that pass
     * rebinds the whole tree.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (b != null) {
            b.invalidateAll();
        }
        if (titleBar != null) {
            titleBar.invalidateAll();
        }
        if (toolbar != null) {
            toolbar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Keeps the three nested bindings on the same lifecycle owner as this one.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (b != null) {
            b.setLifecycleOwner(lifecycleOwner);
        }
        if (titleBar != null) {
            titleBar.setLifecycleOwner(lifecycleOwner);
        }
        if (toolbar != null) {
            toolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    /**
     * No field is observed, so no change notification marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
