/*
 * Finishes the binding for a layout without binding expressions. Its constructor forwards eight
 * views by position to the superclass. invalidateAll raises a one-bit dirty flag and requests a
 * rebind, and the resulting pass ends in executeBindings, which only lowers the flag again.
 * hasPendingBindings reports the flag, and each access happens under the instance lock.
 */
package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.LineChart;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class FragmentBodyCompositionDeatailMonthBindingImpl extends FragmentBodyCompositionDeatailMonthBinding {

    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The eight ids take slots 1 to 8 in the constructor's parameter order after root, from b
        // at slot 1 to tv_unit_one at slot 8.
        viewIds.put(com.dradanor.orunningplus.R.id.b, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.bg_fl_content, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.cl_title, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.lc_body_composition_month, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_current_date, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_next_click_next, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_next_click_previous, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_unit_one, 8);
    }

    public FragmentBodyCompositionDeatailMonthBindingImpl(DataBindingComponent component, View root, View b, View bgFlContent, ConstraintLayout clTitle, LineChart lcBodyCompositionMonth, DateSelectView tvCurrentDate, TextView tvNextClickNext, TextView tvNextClickPrevious, TextView tvUnitOne) {
        // Order matters: the superclass assigns views by position, so a swap would put a view in
        // the wrong field.
        super(component, root, b, bgFlContent, clTitle, lcBodyCompositionMonth, tvCurrentDate, tvNextClickNext, tvNextClickPrevious, tvUnitOne);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is touched; the pass simply resets the flag to 0.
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
        // The flag is already 1L here, so the requested pass will see work pending.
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
        // Since nothing is observed, field changes are ignored and no rebind follows.
        return false;
    }

}
