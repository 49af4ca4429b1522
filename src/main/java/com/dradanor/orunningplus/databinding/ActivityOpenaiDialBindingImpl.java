/*
 * Supplies rebind bookkeeping for a layout with nothing to bind. The only state is a dirty flag:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under a
 * lock on the binding. The binding stores the views but never writes to them.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityOpenaiDialBindingImpl extends ActivityOpenaiDialBinding {

    /**
     * Nonzero means an invalidateAll has not yet been followed by executeBindings.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 18 follow the order of the first eighteen constructor view arguments, from
        // btnGenerate through t.
        viewIds.put(com.dradanor.orunningplus.R.id.btn_generate, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.et_prompt, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.q, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 18);
    }

    public ActivityOpenaiDialBindingImpl(DataBindingComponent component, View root, Button btnGenerate, View e, EditText etPrompt, View f, TextView g, TextView h, ImageView i, ImageView j, View k, RecyclerView l, TextView m, TextView n, TextView o, TextView p, View q, ImageView r, TextView s, TextView t, android.widget.ImageView aiHistory1Img, android.widget.ImageView aiHistory2Img, android.widget.ImageView aiHistory3Img, android.widget.TextView tvNoHistory) {
        // Passes every argument straight to the abstract base, which stores them in final fields.
        super(component, root, btnGenerate, e, etPrompt, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, aiHistory1Img, aiHistory2Img, aiHistory3Img, tvNoHistory);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expression writes to any view, so the rebind amounts to clearing the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The read uses the same monitor as the writes, so the 64-bit flag is never seen
        // half-written by another thread.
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
        // Asks the base class to schedule executeBindings; until that runs, hasPendingBindings
        // reports true.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts and ignores any variable id, reporting success for each.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only the base class records the owner, since there is no child binding to pass it to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever marks the binding dirty.
        return false;
    }

}
