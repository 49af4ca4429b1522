/*
 * Keeps the views of one screen and runs the data-binding rebind cycle for a layout that declares
 * no variables, so a rebind has nothing to copy into the views. invalidateAll marks the binding
 * dirty and asks the framework for a rebind. executeBindings then only clears the mark, and
 * hasPendingBindings reports whether a mark is still set. The dirty field is the only mutable
 * state here, and every access to it in this class holds the instance's monitor.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityPlanningSaveSportTypeBindingImpl extends ActivityPlanningSaveSportTypeBinding {

    /**
     * Zero means no work is pending. Any nonzero value makes hasPendingBindings return true until
     * executeBindings resets it to zero.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Keys are view resource ids and values are slots 1 through 29, in the same order the
        // constructor takes its views. SparseIntArray.put replaces the value of a key already
        // present, so two entries with one id would keep only the later slot.
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.first_type_checked, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.first_type_unchecked, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.fourth_type_checked, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.fourth_type_unchecked, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.q, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.second_type_checked, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.second_type_unchecked, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.third_type_checked, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.third_type_unchecked, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.u, 29);
    }

    /**
     * Hands every view to the parent constructor unchanged. Most parameters share the View type,
     * so a swapped argument still compiles but wires the wrong view to a field.
     */
    public ActivityPlanningSaveSportTypeBindingImpl(DataBindingComponent component, View root, ImageView a, View b, View c, View d, View e, View f, View firstTypeChecked, View firstTypeUnchecked, View fourthTypeChecked, View fourthTypeUnchecked, View g, View h, View i, View j, View k, View l, View m, View n, View o, TextView p, View q, TextView r, TextView s, View secondTypeChecked, View secondTypeUnchecked, TextView t, View thirdTypeChecked, View thirdTypeUnchecked, TextView u) {
        super(component, root, a, b, c, d, e, f, firstTypeChecked, firstTypeUnchecked, fourthTypeChecked, fourthTypeUnchecked, g, h, i, j, k, l, m, n, o, p, q, r, s, secondTypeChecked, secondTypeUnchecked, t, thirdTypeChecked, thirdTypeUnchecked, u);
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
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the parent was built with zero observed fields, so no field
        // listener exists to report a change.
        return false;
    }

}
