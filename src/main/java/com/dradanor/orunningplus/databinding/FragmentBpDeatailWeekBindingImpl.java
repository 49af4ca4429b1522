/*
 * Concrete binding for the bp week detail screen: it forwards thirty views to the abstract parent
 * and adds only dirty-flag bookkeeping, with no bound expressions. invalidateAll raises the flag
 * under the instance lock and then requests a rebind. executeBindings clears the flag without
 * touching any view, and hasPendingBindings reads it. setVariable, setLifecycleOwner and
 * onFieldChange hold no state, and a static table pairs each layout view id with its slot.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.AccumulationView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentBpDeatailWeekBindingImpl extends FragmentBpDeatailWeekBinding {

    /**
     * 0 when no rebind is due, and 1 from invalidateAll until executeBindings runs; a new instance
     * starts at 0.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 30 follow the constructor's view order: data is 1, layout_hr is 9 for the
        // layoutHR card, and week_chart is 30. For example, iv_week_chart_low_dbp_blow2 at 8
        // directly follows iv_week_chart_low_dbp_blow at 7.
        viewIds.put(com.dradanor.orunningplus.R.id.data, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_week_chart_heg_bp_blow, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_week_chart_heg_dbp_blow, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_week_chart_high_bp_blow, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_week_chart_high_dbp_blow, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_week_chart_high_hr_blow, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_week_chart_low_dbp_blow, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_week_chart_low_dbp_blow2, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_hr, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_hr_details_title, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_hr_details_title2, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_content_bg, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_detail_data_title, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_detail_data_unit, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_hr_details_title2, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_week_chart_heg_bp_behind, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_week_chart_heg_dbp_behind, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_week_chart_high_bp_behind, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_week_chart_high_dbp_behind, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_week_chart_high_hr_behind, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_week_chart_low_dbp_behind, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_week_chart_low_dbp_behind2, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_week_chart_low_sbp_behind, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_week_chart_low_sbp_blow, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_blood_separator, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_detail_time, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_detail_time_unit, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_diastolic_blood, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hypotensive, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.week_chart, 30);
    }

    public FragmentBpDeatailWeekBindingImpl(DataBindingComponent component, View root, DateSelectTodayView data, TextView ivWeekChartHegBpBlow, TextView ivWeekChartHegDbpBlow, TextView ivWeekChartHighBpBlow, TextView ivWeekChartHighDbpBlow, TextView ivWeekChartHighHrBlow, TextView ivWeekChartLowDbpBlow, TextView ivWeekChartLowDbpBlow2, CardView layoutHR, TextView layoutHrDetailsTitle, TextView layoutHrDetailsTitle2, RelativeLayout rlContentBg, TextView rlDetailDataTitle, TextView rlDetailDataUnit, RelativeLayout rlHrDetailsTitle2, TextView rlWeekChartHegBpBehind, TextView rlWeekChartHegDbpBehind, TextView rlWeekChartHighBpBehind, TextView rlWeekChartHighDbpBehind, TextView rlWeekChartHighHrBehind, TextView rlWeekChartLowDbpBehind, TextView rlWeekChartLowDbpBehind2, TextView rlWeekChartLowSbpBehind, TextView rlWeekChartLowSbpBlow, TextView tvBloodSeparator, TextView tvDetailTime, TextView tvDetailTimeUnit, TextView tvDiastolicBlood, TextView tvHypotensive, AccumulationView weekChart) {
        // Forwards every view to the parent unchanged and in the same order.
        super(component, root, data, ivWeekChartHegBpBlow, ivWeekChartHegDbpBlow, ivWeekChartHighBpBlow, ivWeekChartHighDbpBlow, ivWeekChartHighHrBlow, ivWeekChartLowDbpBlow, ivWeekChartLowDbpBlow2, layoutHR, layoutHrDetailsTitle, layoutHrDetailsTitle2, rlContentBg, rlDetailDataTitle, rlDetailDataUnit, rlHrDetailsTitle2, rlWeekChartHegBpBehind, rlWeekChartHegDbpBehind, rlWeekChartHighBpBehind, rlWeekChartHighDbpBehind, rlWeekChartHighHrBehind, rlWeekChartLowDbpBehind, rlWeekChartLowDbpBehind2, rlWeekChartLowSbpBehind, rlWeekChartLowSbpBlow, tvBloodSeparator, tvDetailTime, tvDetailTimeUnit, tvDiastolicBlood, tvHypotensive, weekChart);
    }

    @Override
    public final void executeBindings() {
        // The pass only resets the flag to 0; no view is written, since the binding has no
        // variables.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // A locked read, paired with the locked writes in invalidateAll and executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Only the flag write holds the lock, and requestRebind runs after release. From then on,
        // hasPendingBindings reports true until executeBindings runs.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any variable id and value, and stores neither.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Delegates unchanged; final prevents further overrides.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for every change, in line with the 0 observed fields passed up by the parent
     * constructor.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
