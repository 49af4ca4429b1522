/*
 * Concrete binding for the limit-wave layout: it forwards the twenty-five resolved views to
 * FragmentLimitWaveBinding and implements the ViewDataBinding hooks around a single long flag.
 * invalidateAll raises the flag and requests a rebind, hasPendingBindings reports it, and
 * executeBindings lowers it without touching any view. Variables and field changes are accepted
 * and ignored, so the flag is the only state that moves.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentLimitWaveBindingImpl extends FragmentLimitWaveBinding {

    /**
     * Holds 0 when the binding is clean and 1 after invalidateAll. Every access happens inside
     * synchronized blocks on this instance, so reads and writes of the long are not torn across
     * threads.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Maps each view's resource id to its slot, from R.id.btn_setting at 1 to
        // R.id.wave_chart_view at 25. The slot order follows the constructor's view parameters
        // after root.
        viewIds.put(com.dradanor.orunningplus.R.id.btn_setting, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_start, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.help, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.kcal, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.m_run_title, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.number_tips, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.pace, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_value_details_title2, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.step, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.stride_unit, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.sum_time_widget, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.text_des0, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.text_des1, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.text_des2, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.text_unit0, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.text_unit1, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.text_unit2, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.text_unit3, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tips, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_latest_value, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_max_value, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_min_value, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_value_details_time, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_value_details_value, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.wave_chart_view, 25);
    }

    public FragmentLimitWaveBindingImpl(DataBindingComponent component, View root, Button btnSetting, Button btnStart, View help, TextView kcal, TextView mRunTitle, TextView numberTips, TextView pace, RelativeLayout rlValueDetailsTitle2, TextView step, TextView strideUnit, DateSelectView sumTimeWidget, TextView textDes0, TextView textDes1, TextView textDes2, TextView textUnit0, TextView textUnit1, TextView textUnit2, TextView textUnit3, TextView tips, TextView tvLatestValue, TextView tvMaxValue, TextView tvMinValue, TextView tvValueDetailsTime, TextView tvValueDetailsValue, com.dradanor.orunningplus.view.limitDetailView.WaveChartView waveChartView) {
        // Forwards each view unchanged and in declaration order, so the superclass assigns every
        // field from the matching parameter.
        super(component, root, btnSetting, btnStart, help, kcal, mRunTitle, numberTips, pace, rlValueDetailsTitle2, step, strideUnit, sumTimeWidget, textDes0, textDes1, textDes2, textUnit0, textUnit1, textUnit2, textUnit3, tips, tvLatestValue, tvMaxValue, tvMinValue, tvValueDetailsTime, tvValueDetailsValue, waveChartView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is computed for the views, so this call only returns the binding to clean. A
            // later hasPendingBindings returns false until invalidateAll runs again.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checked inside the lock, so a flag set by invalidateAll on another thread is seen.
            // The final return false runs only when the flag was zero.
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
        // Called with the flag already at 1, so the rebind that follows finds pending work instead
        // of skipping executeBindings.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is reported as accepted and no value is kept.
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
