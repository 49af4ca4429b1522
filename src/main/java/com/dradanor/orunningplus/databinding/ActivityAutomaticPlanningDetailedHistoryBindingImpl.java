/*
 * Concrete binding for the detailed-history layout. The views go straight to the base constructor.
 * The binding state is one flag: invalidateAll sets it before asking ViewDataBinding for a rebind,
 * hasPendingBindings reads it, and executeBindings clears it. Each of these happens inside a block
 * synchronized on this binding. No view is written during a pass.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.SeekBar;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityAutomaticPlanningDetailedHistoryBindingImpl extends ActivityAutomaticPlanningDetailedHistoryBinding {

    /**
     * Only zero versus nonzero matters, and the methods below store nothing but 0 or 1.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Thirty-four ids map to slots 1 to 34 in constructor order, from A at 1 to tv_longitude
        // at 34. Upper- and lower-case letters are distinct ids, so A and a sit at 1 and 6.
        viewIds.put(com.dradanor.orunningplus.R.id.A, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.B, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.C, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.D, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.E, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.a, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 21);
        // progress_panel sits at 22, between p and q, matching where progressPanel appears among
        // the constructor parameters.
        viewIds.put(com.dradanor.orunningplus.R.id.progress_panel, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.q, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.u, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.v, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.w, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.x, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.y, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.z, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_latitude, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_longitude, 34);
    }

    public ActivityAutomaticPlanningDetailedHistoryBindingImpl(DataBindingComponent component, View root, TextView A, View B, TextView C, TextView D, TextView E, View a, View b, View c, View d, View e, ImageView f, View g, View h, View i, View j, View k, View l, View m, View n, SeekBar o, TextView p, ProgressBar progressPanel, TextView q, TextView r, TextView s, TextView t, TextView u, TextView v, TextView w, TextView x, TextView y, TextView z, TextView tvLatitude, TextView tvLongitude) {
        super(component, root, A, B, C, D, E, a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, progressPanel, q, r, s, t, u, v, w, x, y, z, tvLatitude, tvLongitude);
    }

    @Override
    public final void executeBindings() {
        // Taking the lock keeps this 64-bit write atomic and makes it visible to
        // hasPendingBindings on other threads.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same monitor, so it sees the latest write from invalidateAll or
        // executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Only executeBindings lowers the flag. If a pass has already run, this raises the flag
        // again, so the rebind requested next has pending work to report.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Nothing is stored, and true comes back for every variableId.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
