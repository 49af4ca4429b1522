/*
 * Pairs a nineteen-entry view slot table with a dirty flag for a layout built from a
 * DateSelectView, a BarChart, a Button and text views. The constructor forwards those views to the
 * superclass. Afterwards the flag cycles between 0x1, set by invalidateAll, and 0, set by
 * executeBindings, and hasPendingBindings is true while it is nonzero.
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

public class FragmentBloodGlucoseDeatailWeekBindingImpl extends FragmentBloodGlucoseDeatailWeekBinding  {

    /**
     * dsv_week takes slot 1, bc_blood_glucose_week_detail 2 and btn_measure_blood_glucose_week 19;
     * shared ids such as line_1 and tv_blood_glucose_title take the same slots as in the month
     * table.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.dsv_week, 1);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.bc_blood_glucose_week_detail, 2);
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
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.btn_measure_blood_glucose_week, 19);
    }

    /**
     * Same fourteen-view shape as the month binding: BarChart, Button, DateSelectView,
     * LinearLayout, then ten ThemeTextViews.
     */
    public FragmentBloodGlucoseDeatailWeekBindingImpl(DataBindingComponent bindingComponent, View root, BarChart chart,
            Button button, DateSelectView view1, LinearLayout layout, ThemeTextView view2, ThemeTextView view3,
            ThemeTextView view4, ThemeTextView view5, ThemeTextView view6, ThemeTextView view7, ThemeTextView view8,
            ThemeTextView view9, ThemeTextView view10, ThemeTextView view11) {
        // Argument order is copied straight through, so renaming or reordering the view parameters
        // must be mirrored in the superclass.
        super(bindingComponent, root, chart, button, view1, layout, view2, view3, view4, view5, view6, view7, view8, view9,
                view10, view11);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set inside the lock shared with hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run later; until then the flag reads as pending.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
        // Any localFieldId or fieldId yields false, so field notifications never reach
        // mDirtyFlags.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag changes; no view of this layout is written during a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
