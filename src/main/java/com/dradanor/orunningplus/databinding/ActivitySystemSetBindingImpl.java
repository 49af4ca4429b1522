/*
 * Runs the binding cycle for the activity_system_set layout. invalidateAll marks the binding dirty
 * and schedules a rebind, executeBindings clears the mark, and hasPendingBindings reports it. Each
 * of these calls is also passed to the nested ToolbarCommonBinding in a when that field is not
 * null. The dirty flag changes only under the instance lock, while the nested binding keeps its
 * own state. There are no variables or observed fields, so a pass pushes no values into the views.
 * setLifecycleOwner hands a single owner to both this binding and the nested one.
 */
package com.dradanor.orunningplus.databinding;

import com.suke.widget.SwitchButton;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivitySystemSetBindingImpl extends ActivitySystemSetBinding {

    /**
     * 0 means nothing is pending here; 1 means invalidateAll has run since the last pass. Pending
     * work in the nested binding is tracked by that binding, not by this flag.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots run from 1 to 40 in the constructor's parameter order, after the root at slot 0.
        // Slot 14 holds id a, which belongs to the nested binding rather than to a view.
        viewIds.put(com.dradanor.orunningplus.R.id.A, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.B, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.C, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.D, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.E, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.F, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.G, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.H, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.I, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.J, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.K, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.L, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.M, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.a, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.q, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_unit, 34);
        viewIds.put(com.dradanor.orunningplus.R.id.u, 35);
        viewIds.put(com.dradanor.orunningplus.R.id.v, 36);
        viewIds.put(com.dradanor.orunningplus.R.id.w, 37);
        viewIds.put(com.dradanor.orunningplus.R.id.x, 38);
        viewIds.put(com.dradanor.orunningplus.R.id.y, 39);
        viewIds.put(com.dradanor.orunningplus.R.id.z, 40);
    }

    /**
     * Passes every argument unchanged and in the same order to the parent, which assigns the final
     * fields.
     */
    public ActivitySystemSetBindingImpl(DataBindingComponent component, View root, TextView A, TextView B, TextView C, TextView D, TextView E, TextView F, TextView G, TextView H, TextView I, TextView J, TextView K, TextView L, TextView M, ToolbarCommonBinding a, View b, View c, View d, View e, View f, View g, View h, View i, View j, View k, View l, View m, View n, View o, View p, View q, View r, View s, SwitchButton t, TextView tvUnit, SwitchButton u, SwitchButton v, TextView w, TextView x, TextView y, TextView z) {
        super(component, root, A, B, C, D, E, F, G, H, I, J, K, L, M, a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, tvUnit, u, v, w, x, y, z);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flag is cleared inside the lock before the nested binding runs. An invalidateAll
            // that arrives after this point therefore stays recorded for the next pass.
            dirtyFlags = 0;
        }
        // executeBindingsOn runs the nested binding's own pending work as part of this pass. The
        // null check skips that step when the constructor was given null.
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
        // Pending work in the nested binding counts as pending here, so a caller that queries only
        // this binding still sees it. This check runs outside the lock.
        if (a != null && a.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag must be set before requestRebind so that the scheduled pass finds work to
            // do.
            dirtyFlags = 1L;
        }
        if (a != null) {
            // The nested binding is invalidated before the rebind is requested, so the next pass
            // also rebinds it through executeBindingsOn.
            a.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value, stores nothing, and returns true in every case.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // super records the owner for this binding. The nested binding then receives the same
        // owner, so both follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        if (a != null) {
            a.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no notification marks this binding dirty.
        return false;
    }

}
