/*
 * Supplies the working binding for this layout. With no expressions, the binding pass only clears
 * a dirty flag that invalidateAll sets, and hasPendingBindings reads that same flag under the
 * instance lock. The constructor forwards its six views by position to the superclass.
 */
package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.LineChart;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentBodyCompositionDeatailDayBindingImpl extends FragmentBodyCompositionDeatailDayBinding {

    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 6 follow the constructor's view order after root: day is slot 1 and
        // white_layout_week is slot 6.
        viewIds.put(com.dradanor.orunningplus.R.id.day, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.day_layout, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.lc_body_composition_day, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_back, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.white_layout_day, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.white_layout_week, 6);
    }

    public FragmentBodyCompositionDeatailDayBindingImpl(DataBindingComponent component, View root, com.dradanor.orunningplus.view.dateView.DateSelectView day, LinearLayout dayLayout, LineChart lcBodyCompositionDay, TextView tvBack, View whiteLayoutDay, View whiteLayoutWeek) {
        super(component, root, day, dayLayout, lcBodyCompositionDay, tvBack, whiteLayoutDay, whiteLayoutWeek);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so after this the flag is 0 and no pass is pending until
            // invalidateAll runs again.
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
        // Asks the base class to schedule a pass, which comes back through executeBindings.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id yet keeps no value, so no view changes.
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
