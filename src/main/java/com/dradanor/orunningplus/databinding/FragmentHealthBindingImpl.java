/*
 * Runs the health layout binding through ViewDataBinding's rebind cycle even though it binds no
 * data itself. Its own state is one dirty flag, and the rebind and lifecycle steps also reach the
 * nested toolbar binding when it is non-null. In a typical cycle, invalidateAll sets the flag,
 * invalidates toolbar and requests a rebind. The framework's pass then calls executeBindings,
 * which clears the flag and runs toolbar's pass.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class FragmentHealthBindingImpl extends FragmentHealthBinding {

    /**
     * invalidateAll and executeBindings write it inside synchronized(this) blocks: 0 means up to
     * date and 1 means invalidated.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slot numbers follow the constructor's view order, from date_view as 1 to view_background
        // as 9. toolbar takes slot 8 even though its field holds a nested binding.
        viewIds.put(com.dradanor.orunningplus.R.id.date_view, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_back, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_calendar, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_content, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_empty, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.recycler_view, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.refresh_layout, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.toolbar, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.view_background, 9);
    }

    public FragmentHealthBindingImpl(DataBindingComponent component, View root, com.dradanor.orunningplus.view.dateView.DateSelectView dateView, ImageView ivBack, ImageView ivCalendar, View layoutContent, View layoutEmpty, RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, ToolbarCommonBinding toolbar, View viewBackground) {
        super(component, root, dateView, ivBack, ivCalendar, layoutContent, layoutEmpty, recyclerView, refreshLayout, toolbar, viewBackground);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (toolbar != null) {
            executeBindingsOn(toolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent with a dirty toolbar still returns true, so callers see pending work at
        // either level.
        if (toolbar != null && toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Super runs first, so this binding holds the owner before toolbar receives the same one.
        super.setLifecycleOwner(lifecycleOwner);
        if (toolbar != null) {
            toolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
