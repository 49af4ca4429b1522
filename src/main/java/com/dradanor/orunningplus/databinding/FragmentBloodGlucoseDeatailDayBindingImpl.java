/*
 * Keeps the slot table for a layout with a DateSelectView, a LineChart, a LevelProgressRoundBar, a
 * RecyclerView and many text views, plus a pending-rebind flag. The constructor receives every
 * view already resolved and forwards them to the superclass. invalidateAll sets mDirtyFlags to 0x1
 * and schedules a rebind; executeBindings resets it to 0 without writing any view, and
 * hasPendingBindings returns whether the flag is nonzero.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;
import com.dradanor.orunningplus.view.them.ThemeTextView;

public class FragmentBloodGlucoseDeatailDayBindingImpl extends FragmentBloodGlucoseDeatailDayBinding  {

    /**
     * Twenty-eight entries numbered 1 to 28 in listing order; dsv_day is 1, lc_blood_glucose 2,
     * lpb_blood_glucose 22 and rv_blood_glucose 28.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.dsv_day, 1);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.lc_blood_glucose, 2);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.btn_measure_blood_glucose_day, 3);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_more_data, 4);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.line_1, 5);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.cv_blood_glucose_details, 6);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.ll_blood_glucose_details, 7);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_title, 8);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_lowest, 9);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_1, 10);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_highest, 11);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_bpm1, 12);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.line_2, 13);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_avg_title, 14);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_avg, 15);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_bpm3, 16);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.line_3, 17);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_level, 18);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_end, 19);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_4, 20);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_level, 21);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.lpb_blood_glucose, 22);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.line_5, 23);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_5, 24);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_6, 25);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_blood_glucose_more_data, 26);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_body_blood_glucose, 27);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.rv_blood_glucose, 28);
    }

    /**
     * Takes 22 views: one Button, the DateSelectView, the LineChart, a LinearLayout, the
     * LevelProgressRoundBar, the RecyclerView and sixteen ThemeTextViews, view3 to view18.
     */
    public FragmentBloodGlucoseDeatailDayBindingImpl(DataBindingComponent bindingComponent, View root, Button button,
            DateSelectView view1, LineChart chart, LinearLayout layout, LevelProgressRoundBar bar, RecyclerView view2,
            ThemeTextView view3, ThemeTextView view4, ThemeTextView view5, ThemeTextView view6, ThemeTextView view7,
            ThemeTextView view8, ThemeTextView view9, ThemeTextView view10, ThemeTextView view11, ThemeTextView view12,
            ThemeTextView view13, ThemeTextView view14, ThemeTextView view15, ThemeTextView view16,
            ThemeTextView view17, ThemeTextView view18) {
        // Forwarded in received order; reordering either list would hand a view to the wrong
        // superclass parameter, or fail to compile where the types differ.
        super(bindingComponent, root, button, view1, chart, layout, bar, view2, view3, view4, view5, view6, view7, view8,
                view9, view10, view11, view12, view13, view14, view15, view16, view17, view18);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only this one bit is used in this class, so assigning it gives the same 0x1 that
                // OR-ing would.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the lock pairs with the writes in invalidateAll and executeBindings,
            // so a value set on one thread is visible here.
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
        // Returns false whatever the arguments, so nothing can mark this binding dirty through the
        // field-change path.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind; hasPendingBindings returns false right
            // after.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
