/*
 * Concrete binding for the monthly weight detail layout. It has no variables, no observed fields
 * and no child bindings, so dirtyFlags is its only state. invalidateAll sets the flag and requests
 * a rebind, executeBindings clears it without writing to any view, and hasPendingBindings reports
 * it. The other overrides accept or ignore their input.
 */
package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.LineChart;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class FragmentWeightDeatailMonthBindingImpl extends FragmentWeightDeatailMonthBinding {

    /**
     * Guarded by this object's monitor. This class writes 1 in invalidateAll and 0 in
     * executeBindings.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 12 follow the constructor's parameter order. For example, lc_weight_month
        // maps to 3 and weight_card maps to 12.
        viewIds.put(com.dradanor.orunningplus.R.id.card_button, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.header_background, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.lc_weight_month, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.month_time_view, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.next_button, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.previous_button, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_latest_title, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_latest_unit, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_latest_weight, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_unit, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_weight_title, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.weight_card, 12);
    }

    /**
     * Hands the 12 views to the parent unchanged.
     */
    public FragmentWeightDeatailMonthBindingImpl(DataBindingComponent component, View root, CardView cardButton, View headerBackground, LineChart lcWeightMonth, DateSelectTodayView monthTimeView, Button nextButton, Button previousButton, TextView tvLatestTitle, TextView tvLatestUnit, TextView tvLatestWeight, TextView tvUnit, TextView tvWeightTitle, CardView weightCard) {
        super(component, root, cardButton, headerBackground, lcWeightMonth, monthTimeView, nextButton, previousButton, tvLatestTitle, tvLatestUnit, tvLatestWeight, tvUnit, tvWeightTitle, weightCard);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero only between invalidateAll and the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so hasPendingBindings is already true when the
            // rebind is queued.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variableId and discards the value, because this class has no variable
        // fields.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only the parent stores the owner. There are no included bindings here to pass it to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never causes a rebind.
        return false;
    }

}
