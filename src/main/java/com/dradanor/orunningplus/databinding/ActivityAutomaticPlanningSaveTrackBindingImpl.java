/*
 * Runs the binding lifecycle for this layout without copying any value into a view. invalidateAll
 * raises dirtyFlags and requests a rebind, executeBindings later lowers it, and hasPendingBindings
 * reports whether it is still raised. Each step touches the flag inside synchronized (this), so a
 * raise on one thread is seen by a read on another.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityAutomaticPlanningSaveTrackBindingImpl extends ActivityAutomaticPlanningSaveTrackBinding {

    /**
     * Holds 1 after invalidateAll and 0 after executeBindings; no other value is written in this
     * class.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Keys are layout view ids and values are slots 1 to 16 in constructor-argument order.
        // SparseIntArray.put overwrites a repeated key, so two equal ids would keep only the later
        // slot.
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.et_track_name, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_name_count, 16);
    }

    public ActivityAutomaticPlanningSaveTrackBindingImpl(DataBindingComponent component, View root, TextView a, ImageView b, View c, View d, View e, EditText etTrackName, View f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView m, View n, TextView tvNameCount) {
        super(component, root, a, b, c, d, e, etTrackName, f, g, h, i, j, k, l, m, n, tvNameCount);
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

    /**
     * Returns true for any id and value, but stores nothing and requests no rebind.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base was built with 0 observed fields, so no change can arrive here to act on.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
