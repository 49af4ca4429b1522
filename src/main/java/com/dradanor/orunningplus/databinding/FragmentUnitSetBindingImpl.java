/*
 * Implements the rebind hooks for the unit-set layout and passes each one on to the nested
 * WelcomeProgressBinding. As a result, the included binding is executed, checked for pending work,
 * invalidated and given a lifecycle owner together with this one. Only the single dirty bit is
 * guarded by this object's monitor; the nested calls are made outside it.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.wheelView.view.MyWheelView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class FragmentUnitSetBindingImpl extends FragmentUnitSetBinding {

    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 4);
    }

    public FragmentUnitSetBindingImpl(DataBindingComponent component, View root, View a, View b, WelcomeProgressBinding c, MyWheelView d) {
        super(component, root, a, b, c, d);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The nested binding runs after this binding's flag is cleared and outside the lock. If
        // the constructor received null for it, only the flag is reset.
        if (c != null) {
            executeBindingsOn(c);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here too, so one check covers both
        // levels.
        if (c != null && c.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The nested binding is invalidated before requestRebind, so both levels are marked dirty
        // when the scheduled pass calls executeBindings.
        if (c != null) {
            c.invalidateAll();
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
        if (c != null) {
            c.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
