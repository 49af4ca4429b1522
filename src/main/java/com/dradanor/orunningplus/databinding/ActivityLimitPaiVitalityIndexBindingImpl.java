/*
 * Completes ActivityLimitPaiVitalityIndexBinding with the data binding lifecycle around a single
 * dirty flag. invalidateAll sets the flag and asks for a rebind, and executeBindings clears it and
 * then runs the nested ToolbarCommonBinding b. No variables are stored and no fields are observed,
 * so the nested binding is the only thing that gets rebound. The lifecycle owner is passed down to
 * it as well.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.RelativeLayout;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.ColumnarChatView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityLimitPaiVitalityIndexBindingImpl extends ActivityLimitPaiVitalityIndexBinding {

    /**
     * Nonzero means a rebind is pending. Only 0 and 1 are ever written here, and every write in
     * this class holds the instance lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Maps each view id to its slot, numbered 1 to 24 in constructor parameter order starting
        // from a.
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.avg_pai, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.pai, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.pai_recent_con_layout, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.pai_total_value, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.pai_total_value_num, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.q, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.u, 24);
    }

    public ActivityLimitPaiVitalityIndexBindingImpl(DataBindingComponent component, View root, DateSelectView a, TextView avgPai, ToolbarCommonBinding b, View c, ColumnarChatView f, RelativeLayout g, TextView h, TextView i, TextView j, View k, TextView l, TextView m, TextView n, TextView o, TextView p, TextView pai, LinearLayout paiRecentConLayout, TextView paiTotalValue, TextView paiTotalValueNum, TextView q, TextView r, TextView s, TextView t, TextView u) {
        super(component, root, a, avgPai, b, c, f, g, h, i, j, k, l, m, n, o, p, pai, paiRecentConLayout, paiTotalValue, paiTotalValueNum, q, r, s, t, u);
    }

    /**
     * The flag is cleared before the nested binding runs, so an invalidateAll that arrives while b
     * rebinds sets it again and is not lost.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (b != null) {
            executeBindingsOn(b);
        }
    }

    /**
     * The flag is read under the lock and the nested binding is asked outside it. Pending work in
     * either one makes the answer true.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (b != null && b.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The flag and the nested invalidation are both set before requestRebind, so the scheduled
     * pass finds work pending in both.
     */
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

    /**
     * Accepts every id and value and returns true, without storing anything.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * The owner goes to the base class first and then to b, so both bindings share it.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (b != null) {
            b.setLifecycleOwner(lifecycleOwner);
        }
    }

    /**
     * Returns false for any input, so no field change marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
