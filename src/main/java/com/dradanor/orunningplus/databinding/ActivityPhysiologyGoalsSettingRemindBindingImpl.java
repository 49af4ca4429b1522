/*
 * Holds twenty-six views of one layout in numbered slots and declares no bindable variables, so
 * its only binding work is tracking a dirty flag and passing binding events to the included
 * ToolbarCommonBinding held in a. The cycle runs in a set order. invalidateAll sets the flag,
 * invalidates the toolbar and calls requestRebind. The later executeBindings clears the flag and
 * runs the toolbar's bindings, and hasPendingBindings checks the flag first and then the toolbar.
 * The flag is read and written only under the instance lock, while the calls into the toolbar run
 * outside it.
 */
package com.dradanor.orunningplus.databinding;

import com.suke.widget.SwitchButton;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityPhysiologyGoalsSettingRemindBindingImpl extends ActivityPhysiologyGoalsSettingRemindBinding {

    /**
     * Bit set of pending changes. Only 1L (from invalidateAll) and 0 (from executeBindings) are
     * ever written, so any non-zero value means a full rebind is due.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Maps each view id to its slot, 1 to 26, in the same order as the constructor's view
        // parameters after root. Putting a duplicate id would overwrite the earlier slot.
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
        viewIds.put(com.dradanor.orunningplus.R.id.l, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.q, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_cycle_length, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_menstrual_first, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_period_days, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.u, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.v, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.w, 26);
    }

    /**
     * Hands every view straight to the superclass, which keeps them in final fields. Only a, typed
     * ToolbarCommonBinding, is an included binding rather than a View, and every method below that
     * reaches past this binding goes through it.
     */
    public ActivityPhysiologyGoalsSettingRemindBindingImpl(DataBindingComponent component, View root, ToolbarCommonBinding a, View b, ImageView c, View d, View e, View f, SwitchButton g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView m, TextView n, TextView o, TextView p, TextView q, TextView r, TextView s, TextView t, TextView tvCycleLength, TextView tvMenstrualFirst, TextView tvPeriodDays, TextView u, TextView v, TextView w) {
        super(component, root, a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, tvCycleLength, tvMenstrualFirst, tvPeriodDays, u, v, w);
    }

    @Override
    public final void executeBindings() {
        // The flag is cleared before the toolbar runs. An invalidateAll that lands after this
        // point leaves the flag set, so the next pass picks it up.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The null check lets a pass finish when a holds no instance. Otherwise executeBindingsOn
        // runs the toolbar's pending bindings in this same pass.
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
        // A toolbar that still has pending bindings makes this binding report pending too, so the
        // parent is not seen as idle while its child needs a rebind.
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
        // The toolbar is invalidated before requestRebind, so both bindings are dirty when the
        // scheduled pass reaches executeBindings.
        if (a != null) {
            a.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and drops the value, because the class keeps no
        // variables.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner keeps the toolbar on the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        if (a != null) {
            a.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever handled and the result is always
        // false.
        return false;
    }

}
