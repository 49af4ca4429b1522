/*
 * Implements the week-screen binding with no variables and no observed fields, so binding reduces
 * to one dirty flag guarded by the instance lock. invalidateAll sets the flag and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reads it. setVariable and
 * onFieldChange return fixed answers. The static viewIds table ties each layout id to a slot
 * numbered in constructor argument order.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentPressureWeekBindingImpl extends FragmentPressureWeekBinding {

    /**
     * Holds either 0 or 1, and the shown methods touch it only inside synchronized(this).
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each slot number matches the position of a view argument after root. For example,
        // btn_measure is slot 1, and week_select_view, the last argument, is slot 31. Any added
        // view renumbers the slots after it.
        viewIds.put(com.dradanor.orunningplus.R.id.btn_measure, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_next_week, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_top, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_header_label1, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_header_label2, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_header_value1, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_header_value2, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_header_value3, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_level_caption1, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_level_caption2, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_level_caption3, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_level_caption4, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_level_detail1, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_level_detail2, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_level_detail3, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_level_detail4, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_level_label1, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_level_label2, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_level_label3, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_level_label4, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_level_value1, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_level_value2, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_level_value3, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_level_value4, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_summary_label1, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_summary_label2, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_summary_note1, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_summary_note2, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_summary_value1, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_summary_value2, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.week_select_view, 31);
    }

    /**
     * Hands the views to the base class unchanged, so the parameter order here and in the base
     * constructor must agree.
     */
    public FragmentPressureWeekBindingImpl(DataBindingComponent component, View root, Button btnMeasure, Button btnNextWeek, View layoutTop, TextView tvHeaderLabel1, TextView tvHeaderLabel2, TextView tvHeaderValue1, TextView tvHeaderValue2, TextView tvHeaderValue3, TextView tvLevelCaption1, TextView tvLevelCaption2, TextView tvLevelCaption3, TextView tvLevelCaption4, TextView tvLevelDetail1, TextView tvLevelDetail2, TextView tvLevelDetail3, TextView tvLevelDetail4, TextView tvLevelLabel1, TextView tvLevelLabel2, TextView tvLevelLabel3, TextView tvLevelLabel4, TextView tvLevelValue1, TextView tvLevelValue2, TextView tvLevelValue3, TextView tvLevelValue4, TextView tvSummaryLabel1, TextView tvSummaryLabel2, TextView tvSummaryNote1, TextView tvSummaryNote2, TextView tvSummaryValue1, TextView tvSummaryValue2, DateSelectTodayView weekSelectView) {
        super(component, root, btnMeasure, btnNextWeek, layoutTop, tvHeaderLabel1, tvHeaderLabel2, tvHeaderValue1, tvHeaderValue2, tvHeaderValue3, tvLevelCaption1, tvLevelCaption2, tvLevelCaption3, tvLevelCaption4, tvLevelDetail1, tvLevelDetail2, tvLevelDetail3, tvLevelDetail4, tvLevelLabel1, tvLevelLabel2, tvLevelLabel3, tvLevelLabel4, tvLevelValue1, tvLevelValue2, tvLevelValue3, tvLevelValue4, tvSummaryLabel1, tvSummaryLabel2, tvSummaryNote1, tvSummaryNote2, tvSummaryValue1, tvSummaryValue2, weekSelectView);
    }

    @Override
    public final void executeBindings() {
        // With no binding expressions, a rebind has nothing to write to the views and only marks
        // the binding clean.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locking on the instance pairs this read with the writes in invalidateAll and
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
        synchronized (this) {
            // The flag is raised before requestRebind, so pending work is already visible when the
            // scheduled pass or a hasPendingBindings call runs. Example: invalidateAll sets the
            // flag to 1, hasPendingBindings returns true, executeBindings resets it to 0, and
            // hasPendingBindings then returns false.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every id and keeps nothing, because the layout has no variables.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Purely delegates to ViewDataBinding, which stores the owner.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no change is ever reported as needing a rebind.
        return false;
    }

}
