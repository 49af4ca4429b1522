/*
 * Drives the physiology calendar layout through the data binding cycle with one dirty flag and no
 * variables. Rebind, invalidation, pending-check and lifecycle-owner calls are passed on to the
 * included binding in field a.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.calendarMenstruationView.CalendarMenstruationView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityCalenderPhysiologyBindingImpl extends ActivityCalenderPhysiologyBinding {

    /**
     * 0 means up to date; 1 means invalidateAll has run since the last executeBindings.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 3);
    }

    public ActivityCalenderPhysiologyBindingImpl(DataBindingComponent component, View root, ToolbarCommonBinding a, View b, CalendarMenstruationView c) {
        super(component, root, a, b, c);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (a != null) {
            executeBindingsOn(a);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even with a clean flag here, pending work in a makes this binding report pending work,
        // so callers polling this binding also see the included binding's state.
        if (a != null && a.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (a != null) {
            a.invalidateAll();
        }
        // Both marks are in place before the rebind is requested.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (a != null) {
            a.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0, no field change can be reported to this
        // binding.
        return false;
    }

}
