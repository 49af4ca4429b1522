package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.PieChart;
import android.widget.RelativeLayout;
import com.dradanor.orunningplus.view.PunctateChartView;
import android.widget.TextView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentHeartDetailsWeekBindingImpl extends FragmentHeartDetailsWeekBinding {

    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_heart, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_max_heart, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_min_heart, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_selected_date, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_selected_heart, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_high_percent, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_low_percent, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_lower_percent, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_medium_percent, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_other_percent, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_upper_percent, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.punctate_chart_view, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_hr_details_title2, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.pie_chart, 14);
    }

    public FragmentHeartDetailsWeekBindingImpl(DataBindingComponent component, View root, TextView tvAvgHeart, TextView tvMaxHeart, TextView tvMinHeart, TextView tvSelectedDate, TextView tvSelectedHeart, TextView tvHighPercent, TextView tvLowPercent, TextView tvLowerPercent, TextView tvMediumPercent, TextView tvOtherPercent, TextView tvUpperPercent, PunctateChartView punctateChartView, RelativeLayout rlHrDetailsTitle2, PieChart pieChart) {
        super(component, root, tvAvgHeart, tvMaxHeart, tvMinHeart, tvSelectedDate, tvSelectedHeart, tvHighPercent, tvLowPercent, tvLowerPercent, tvMediumPercent, tvOtherPercent, tvUpperPercent, punctateChartView, rlHrDetailsTitle2, pieChart);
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
