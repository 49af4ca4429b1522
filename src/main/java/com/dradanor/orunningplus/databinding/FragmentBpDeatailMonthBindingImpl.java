/*
 * Concrete binding for the bp month detail screen: it forwards its thirty views to the abstract
 * parent and adds only dirty-flag bookkeeping. A call to invalidateAll sets the flag under the
 * instance lock and requests a rebind. The later executeBindings clears the flag without writing
 * any view, and hasPendingBindings answers from the flag alone. A static table pairs each layout
 * view id with a slot number.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.AccumulationView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentBpDeatailMonthBindingImpl extends FragmentBpDeatailMonthBinding {

    /**
     * 0 when clean, and 1 between invalidateAll and the next executeBindings; it starts at 0.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Thirty entries, slots 1 to 30 in constructor order: bp_chart is 1, the two navigation
        // buttons are 2 and 3, and view_header_bg closes the table at 30.
        viewIds.put(com.dradanor.orunningplus.R.id.bp_chart, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_nav_left, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_nav_right, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.card_bp_month, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.date_switch_view, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_hr_details_title2, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_dbp, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_dbp_title, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_dbp_unit, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_sbp, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_sbp_title, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_sbp_unit, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_high_dbp, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_high_dbp_title, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_high_dbp_unit, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_high_sbp, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_high_sbp_title, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_high_sbp_unit, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_low_dbp, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_low_dbp_title, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_low_dbp_unit, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_low_sbp, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_low_sbp_title, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_low_sbp_unit, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_selected_time, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_selected_unit, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_selected_value, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_summary_hint, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_summary_title, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.view_header_bg, 30);
    }

    public FragmentBpDeatailMonthBindingImpl(DataBindingComponent component, View root, AccumulationView bpChart, Button btnNavLeft, Button btnNavRight, CardView cardBpMonth, DateSelectTodayView dateSwitchView, RelativeLayout rlHrDetailsTitle2, TextView tvAvgDbp, TextView tvAvgDbpTitle, TextView tvAvgDbpUnit, TextView tvAvgSbp, TextView tvAvgSbpTitle, TextView tvAvgSbpUnit, TextView tvHighDbp, TextView tvHighDbpTitle, TextView tvHighDbpUnit, TextView tvHighSbp, TextView tvHighSbpTitle, TextView tvHighSbpUnit, TextView tvLowDbp, TextView tvLowDbpTitle, TextView tvLowDbpUnit, TextView tvLowSbp, TextView tvLowSbpTitle, TextView tvLowSbpUnit, TextView tvSelectedTime, TextView tvSelectedUnit, TextView tvSelectedValue, TextView tvSummaryHint, TextView tvSummaryTitle, View viewHeaderBg) {
        // Hands every view to the parent in unchanged order, so the parent's fields hold exactly
        // these references.
        super(component, root, bpChart, btnNavLeft, btnNavRight, cardBpMonth, dateSwitchView, rlHrDetailsTitle2, tvAvgDbp, tvAvgDbpTitle, tvAvgDbpUnit, tvAvgSbp, tvAvgSbpTitle, tvAvgSbpUnit, tvHighDbp, tvHighDbpTitle, tvHighDbpUnit, tvHighSbp, tvHighSbpTitle, tvHighSbpUnit, tvLowDbp, tvLowDbpTitle, tvLowDbpUnit, tvLowSbp, tvLowSbpTitle, tvLowSbpUnit, tvSelectedTime, tvSelectedUnit, tvSelectedValue, tvSummaryHint, tvSummaryTitle, viewHeaderBg);
    }

    @Override
    public final void executeBindings() {
        // With no variables there is nothing to evaluate; resetting the flag to 0 is what makes
        // hasPendingBindings report false afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Takes the instance lock so that this read pairs with the locked writes in invalidateAll
        // and executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // The flag is set before requestRebind, so hasPendingBindings already reports true once
        // the rebind is requested. The lock covers only the write.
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

    /**
     * Pure delegation, marked final so no subclass can change it.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Always false: with zero observed fields, no field change can make this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
