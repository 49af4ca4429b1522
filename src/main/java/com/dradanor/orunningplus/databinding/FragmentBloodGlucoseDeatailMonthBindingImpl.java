/*
 * Holds the nineteen-entry slot table for a layout with a DateSelectView, a BarChart, a Button and
 * text views, and tracks one pending-rebind bit. Views come in through the constructor and are
 * kept by the superclass; invalidateAll raises mDirtyFlags to 0x1 and requests a rebind, and
 * executeBindings lowers it to 0 with no view updates.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.github.mikephil.charting.charts.BarChart;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.them.ThemeTextView;

public class FragmentBloodGlucoseDeatailMonthBindingImpl extends FragmentBloodGlucoseDeatailMonthBinding  {

    /**
     * Slot 1 is dsv_month, 2 is bc_blood_glucose_month_detail and 19 is
     * btn_measure_blood_glucose_month; the rest follow listing order.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.dsv_month, 1);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.bc_blood_glucose_month_detail, 2);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.line_1, 3);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.cv_blood_glucose_details, 4);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.ll_blood_glucose_details, 5);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_title, 6);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_lowest, 7);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_1, 8);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_highest, 9);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_bpm1, 10);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.line_2, 11);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_avg_title, 12);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_avg, 13);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_bpm3, 14);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.line_3, 15);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_5, 16);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_6, 17);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_more_data, 18);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.btn_measure_blood_glucose_month, 19);
    }

    /**
     * Fourteen views arrive: the BarChart, a Button, the DateSelectView, a LinearLayout and ten
     * ThemeTextViews, view2 to view11.
     */
    public FragmentBloodGlucoseDeatailMonthBindingImpl(DataBindingComponent bindingComponent, View root, BarChart chart,
            Button button, DateSelectView view1, LinearLayout layout, ThemeTextView view2, ThemeTextView view3,
            ThemeTextView view4, ThemeTextView view5, ThemeTextView view6, ThemeTextView view7, ThemeTextView view8,
            ThemeTextView view9, ThemeTextView view10, ThemeTextView view11) {
        // Passed on in the same order, which must match the superclass constructor parameter by
        // parameter.
        super(bindingComponent, root, chart, button, view1, layout, view2, view3, view4, view5, view6, view7, view8, view9,
                view10, view11);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduled after the synchronized block, so the monitor is free when executeBindings
        // later takes it.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Within this class, nonzero means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so the answer is false for every call.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all this does; the views keep whatever state they already had.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
