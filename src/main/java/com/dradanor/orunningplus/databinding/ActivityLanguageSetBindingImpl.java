/*
 * Carries the rebind cycle for this layout with a single dirty flag and forwards each step to the
 * included toolbar binding. invalidateAll sets 1 and invalidates the toolbar, executeBindings sets
 * 0 and then binds the toolbar, hasPendingBindings checks both, and setLifecycleOwner passes the
 * owner on. Nothing is bound into the views themselves.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityLanguageSetBindingImpl extends ActivityLanguageSetBinding {

    /**
     * Example: invalidateAll makes it 1, so hasPendingBindings returns true. After executeBindings
     * it is 0, and the answer then depends only on the toolbar.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dradanor.orunningplus.R.id.fm_back, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_main_body, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_language, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hint, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_language_hint, 6);
    }

    public ActivityLanguageSetBindingImpl(DataBindingComponent component, View root, View fmBack, ToolbarCommonBinding includeToolbar, RelativeLayout rlMainBody, RecyclerView rvLanguage, TextView tvHint, TextView tvLanguageHint) {
        super(component, root, fmBack, includeToolbar, rlMainBody, rvLanguage, tvHint, tvLanguageHint);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // includeToolbar is null when the constructor got null, and every forwarding step checks
        // for that.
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
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        // requestRebind comes last, after both this flag and the toolbar are marked, so the
        // scheduled pass finds work on both levels.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and ignored.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can mark this binding dirty.
        return false;
    }

}
