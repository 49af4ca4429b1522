/*
 * Completes the week binding for a layout with no binding expressions, so a rebind only resets
 * bookkeeping. The constructor passes each view it receives straight to the superclass fields.
 * invalidateAll marks everything dirty and asks the base class to schedule a pass, and that pass
 * calls executeBindings, which clears the mark. hasPendingBindings reports the mark meanwhile, and
 * each access is done under this instance's lock.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.limitDetailView.PunctateChartView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentBoDeatailWeekBindingImpl extends FragmentBoDeatailWeekBinding {

    /**
     * Pending-work mask: invalidateAll writes 1L, executeBindings writes 0, and hasPendingBindings
     * treats any nonzero value as pending.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each layout id maps to a slot from 1 to 22 in the same order as the constructor
        // parameters after root. So chart_view is slot 1, and tv_week_today_hr_unit, the last
        // parameter, is slot 22.
        viewIds.put(com.dradanor.orunningplus.R.id.chart_view, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.cv_view, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_time_left, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_time_right, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.m_lin_time, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.m_time_zone_tv, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_hr_details_title2, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.top_background, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_graph_title, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_month_title, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_select_date, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_select_hr, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_select_time, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_select_title, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_select_value, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_average_hr_title, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_average_hr_unit, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_detail_title, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_low_hr_title, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_low_hr_unit, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_today_hr_title, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_today_hr_unit, 22);
    }

    public FragmentBoDeatailWeekBindingImpl(DataBindingComponent component, View root, com.dradanor.orunningplus.view.PunctateChartView chartView, CardView cvView, ImageView ivTimeLeft, ImageView ivTimeRight, DateSelectView mLinTime, TextView mTimeZoneTv, RelativeLayout rlHrDetailsTitle2, View topBackground, TextView tvGraphTitle, TextView tvMonthTitle, TextView tvSelectDate, TextView tvSelectHr, TextView tvSelectTime, TextView tvSelectTitle, TextView tvSelectValue, TextView tvWeekAverageHrTitle, TextView tvWeekAverageHrUnit, TextView tvWeekDetailTitle, TextView tvWeekLowHrTitle, TextView tvWeekLowHrUnit, TextView tvWeekTodayHrTitle, TextView tvWeekTodayHrUnit) {
        // Forwards every view unchanged and in declared order. Because the superclass assigns them
        // by position, reordering here would put views into the wrong fields.
        super(component, root, chartView, cvView, ivTimeLeft, ivTimeRight, mLinTime, mTimeZoneTv, rlHrDetailsTitle2, topBackground, tvGraphTitle, tvMonthTitle, tvSelectDate, tvSelectHr, tvSelectTime, tvSelectTitle, tvSelectValue, tvWeekAverageHrTitle, tvWeekAverageHrUnit, tvWeekDetailTitle, tvWeekLowHrTitle, tvWeekLowHrUnit, tvWeekTodayHrTitle, tvWeekTodayHrUnit);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is updated, so clearing the flag is the entire pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read inside the lock, so a write just made by invalidateAll or executeBindings on
            // another thread is seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag must be set first: if requestRebind ran before it, a check in between would
            // still report no pending bindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id by returning true but stores nothing, so the call has no effect on the
        // views.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only delegates. The base class records the owner and holds back a requested rebind while
        // the owner is not at least started.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change can concern this binding, and false means no rebind
        // is started.
        return false;
    }

}
