/*
 * Concrete binding with no nested bindings and no bound values, so each method reduces to handling
 * one dirty flag. invalidateAll sets it and requests a pass, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {

    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dradanor.orunningplus.R.id.logo_view, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.welcome_layout, 2);
    }

    /**
     * Stores the three views via the base. The flag starts at 0, so nothing is pending until
     * invalidateAll.
     */
    public ActivityWelcomeBindingImpl(DataBindingComponent component, View root, View logoView, LinearLayout welcomeLayout, android.widget.ImageView splashImage) {
        super(component, root, logoView, welcomeLayout, splashImage);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only the base receives the owner, as there is no nested binding to pass it to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
