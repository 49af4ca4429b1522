/*
 * Fills in the rebind contract for the day binding, with nothing to write into views.
 * invalidateAll raises a flag under the instance lock and asks ViewDataBinding to schedule a
 * rebind. executeBindings then just lowers the flag, and hasPendingBindings reports it. A static
 * table maps each bound view's resource id to a slot number that follows the constructor's view
 * order.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.AccumulationView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentLimitAccumulationDayBindingImpl extends FragmentLimitAccumulationDayBinding {

    /**
     * Holds 1 after invalidateAll and 0 after executeBindings, and every read and write in this
     * class happens inside synchronized(this).
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 2);
        // Keys are resource ids and values are slots: bp_chart maps to 3 because bpChart is the
        // third view argument after root, so reordering the constructor means renumbering these
        // entries.
        viewIds.put(com.dradanor.orunningplus.R.id.bp_chart, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 4);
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
        viewIds.put(com.dradanor.orunningplus.R.id.rl_value_details_title2, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.text_des0, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.text_des1, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.text_des2, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.text_des3, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.text_des4, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.text_des5, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.text_unit2, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.text_unit5, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bp_time, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bp_value, 28);
    }

    public FragmentLimitAccumulationDayBindingImpl(DataBindingComponent component, View root, View a, View b, AccumulationView bpChart, DateSelectView c, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView m, TextView n, TextView o, View p, TextView q, TextView r, RelativeLayout rlValueDetailsTitle2, TextView s, TextView textDes0, TextView textDes1, TextView textDes2, TextView textDes3, TextView textDes4, TextView textDes5, TextView textUnit2, TextView textUnit5, TextView tvBpTime, TextView tvBpValue) {
        super(component, root, a, b, bpChart, c, g, h, i, j, k, l, m, n, o, p, q, r, rlValueDetailsTitle2, s, textDes0, textDes1, textDes2, textDes3, textDes4, textDes5, textUnit2, textUnit5, tvBpTime, tvBpValue);
    }

    /**
     * Clears the flag without touching any view, since no binding expression exists here, and
     * hasPendingBindings then returns false until the next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Reads the flag under the same lock the writers in this class use, and any nonzero value
     * counts as pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag before requesting the rebind, so a hasPendingBindings call made right after
     * this returns true until executeBindings runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // ViewDataBinding schedules the rebind for later instead of running it inside this call.
        requestRebind();
    }

    /**
     * Returns true for any id and keeps nothing, since no field here holds a variable.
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
     * No fields were registered for observation, so this returns false and no change triggers a
     * rebind by this path.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
