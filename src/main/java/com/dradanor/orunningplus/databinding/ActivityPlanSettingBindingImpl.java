/*
 * Binds ten slotted views with no variables and no included bindings, so binding work is only
 * setting and clearing one dirty flag. invalidateAll sets the flag and calls requestRebind.
 * executeBindings clears it without touching any view, and hasPendingBindings reports whether it
 * is set.
 */
package com.dradanor.orunningplus.databinding;

import com.suke.widget.SwitchButton;
import android.widget.TextView;
import android.widget.ImageView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityPlanSettingBindingImpl extends ActivityPlanSettingBinding {

    /**
     * Holds either 0 or 1L, and is always accessed under the instance lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots follow the constructor's parameter order, a, b, e, g, h, i, j, k, d, f, rather
        // than alphabetical order.
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 8);
        // Slot 9 goes to d and slot 10 to f because those parameters come last.
        viewIds.put(com.dradanor.orunningplus.R.id.d, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 10);
    }

    public ActivityPlanSettingBindingImpl(DataBindingComponent component, View root, ImageView a, View b, View e, View g, TextView h, TextView i, TextView j, TextView k, View d, SwitchButton f) {
        super(component, root, a, b, e, g, h, i, j, k, d, f);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass only marks the binding clean; no view is updated.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only while invalidateAll's mark is still uncleared.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag first, then requestRebind, so the scheduled pass sees work to do.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only the superclass receives the owner, since there is no child binding.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
