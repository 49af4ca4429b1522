/*
 * Holds the view references for the week body composition detail screen and runs the data-binding
 * bookkeeping for it, with no bound expressions. invalidateAll raises a single dirty flag and asks
 * the superclass to schedule a rebind. executeBindings later clears the flag without touching any
 * view, and hasPendingBindings reports whether that clear is still due. The flag is read and
 * written under the instance lock.
 */
package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.LineChart;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentBodyCompositionDeatailWeekBindingImpl extends FragmentBodyCompositionDeatailWeekBinding {

    /**
     * 0 means nothing is pending, and 1 means invalidateAll ran and executeBindings has not yet
     * cleared it; it starts at 0 by Java default.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slot numbers 1 to 7 follow the order of the view parameters in the constructor, so
        // layout_card is 1 and week_date_view is 7.
        viewIds.put(com.dradanor.orunningplus.R.id.layout_card, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_first_cell, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_second_cell, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.lc_body_composition_week, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_unit, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.view_background, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.week_date_view, 7);
    }

    public FragmentBodyCompositionDeatailWeekBindingImpl(DataBindingComponent component, View root, CardView layoutCard, View layoutFirstCell, View layoutSecondCell, LineChart lcBodyCompositionWeek, TextView tvUnit, View viewBackground, DateSelectView weekDateView) {
        super(component, root, layoutCard, layoutFirstCell, layoutSecondCell, lcBodyCompositionWeek, tvUnit, viewBackground, weekDateView);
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
     * Accepts any id and value with true and stores nothing.
     */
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
        return false;
    }

}
