/*
 * Supplies the watch-orientation binding's rebind behaviour. With no variables or observed fields,
 * its work is a lock-guarded dirty flag plus forwarding to the included toolbar. invalidateAll
 * marks both dirty and schedules a pass, executeBindings clears the flag and runs the toolbar, and
 * hasPendingBindings reports either one. Each toolbar step is skipped when includeToolbar is null.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityWatchOrientationBindingImpl extends ActivityWatchOrientationBinding {

    /**
     * Written as 0 or 1 only, and only under the instance lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each view id maps to its slot, 1 to 11, in constructor parameter order; a repeated id
        // would overwrite its earlier entry.
        viewIds.put(com.dradanor.orunningplus.R.id.background_view, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.default_orientation_hint, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.default_orientation_layout, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.default_orientation_view, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.text_one, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.text_three, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.text_two, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.wear_orientation_hint, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.wear_orientation_layout, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.wear_orientation_view, 11);
    }

    public ActivityWatchOrientationBindingImpl(DataBindingComponent component, View root, View backgroundView, TextView defaultOrientationHint, LinearLayout defaultOrientationLayout, View defaultOrientationView, ToolbarCommonBinding includeToolbar, TextView textOne, TextView textThree, TextView textTwo, TextView wearOrientationHint, LinearLayout wearOrientationLayout, View wearOrientationView) {
        super(component, root, backgroundView, defaultOrientationHint, defaultOrientationLayout, defaultOrientationView, includeToolbar, textOne, textThree, textTwo, wearOrientationHint, wearOrientationLayout, wearOrientationView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Reset before the toolbar's pass, so an invalidation that lands during that pass is
            // not lost.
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
        // The toolbar is queried with this object's lock already released; a null toolbar leaves
        // the flag as the only signal.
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
        // Scheduled only after the flag and the toolbar are both marked dirty.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and nothing is stored, since the layout has no variables.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The base stores the owner before it is passed on to the toolbar binding.
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing ever needs a rebind from here.
        return false;
    }

}
