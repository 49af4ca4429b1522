/*
 * Implements the activity_b_p_details binding with no variables of its own, so its work is keeping
 * a dirty flag and forwarding each lifecycle call to the included toolbar binding b. invalidateAll
 * raises the flag, invalidates b and requests a rebind; executeBindings clears the flag and runs
 * b's bindings; hasPendingBindings reports true if either this flag or b has work pending. Each
 * forward checks b for null first, so a null b is tolerated.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityBPDetailsBindingImpl extends ActivityBPDetailsBinding {

    /**
     * Guarded by the instance lock; set to 1 by invalidateAll and back to 0 by executeBindings.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 11);
    }

    public ActivityBPDetailsBindingImpl(DataBindingComponent component, View root, DateSelectView a, ToolbarCommonBinding b, View c, RecyclerView d, TextView e, TextView f, TextView g, TextView h, TextView i, TextView j, TextView k) {
        super(component, root, a, b, c, d, e, f, g, h, i, j, k);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (b != null) {
            // Runs the included binding's pending work in the same pass, so the toolbar is
            // refreshed whenever this screen rebinds.
            executeBindingsOn(b);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even with this flag clear, pending work in b makes this binding report pending, e.g.
        // after b.invalidateAll was called on its own.
        if (b != null && b.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (b != null) {
            b.invalidateAll();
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
        if (b != null) {
            // Passes the same owner down so the included binding is tied to the same lifecycle as
            // this one.
            b.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
