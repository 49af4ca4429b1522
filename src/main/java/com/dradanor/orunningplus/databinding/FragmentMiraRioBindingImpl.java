/*
 * Concrete binding for a fragment layout with a banner, bar and line charts, toggle images, a date
 * selector, refresh and loading containers and themed text views. It passes every view unchanged
 * to the parent constructor and keeps one long of dirty state, because it binds no variable and
 * observes no field. The binding cycle runs through that flag alone: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero. The static table maps each layout view id to a slot number from 1 to 53.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.superbanner.SuperBanner;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentMiraRioBindingImpl extends FragmentMiraRioBinding {

    /**
     * Nonzero means a rebind is pending, and only the value 1 is ever written besides 0:
     * invalidateAll sets 1 and executeBindings resets to 0. Every read and write happens inside
     * synchronized (this), so these methods never interleave their access to the flag. A new
     * instance starts at 0, the Java default for a long field.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Keys are R.id values and values are slots; the entries follow the constructor's view
        // parameter order, from banner at 1 to view_specific_bo_detail at 53. A SparseIntArray
        // lookup of an id that was never put returns 0, the same number as the root slot.
        viewIds.put(com.dradanor.orunningplus.R.id.banner, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.banner_layout, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.bc_specific_bo, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.bc_specific_calorie, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.bc_specific_distance, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.bc_specific_exercise, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.bc_specific_sleep, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.bc_specific_step, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.date_select_view, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.img_specific_bp_switch, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.img_specific_br_switch, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.img_specific_calorie_switch, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.img_specific_distance_switch, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.img_specific_ecg_switch, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.img_specific_exercise_switch, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.img_specific_heart_switch, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.img_specific_hrv_switch, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.img_specific_met_switch, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.img_specific_po_switch, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.img_specific_sleep_switch, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.img_specific_step_switch, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.img_specific_stress_switch, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.img_specific_sugar_switch, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.img_specific_temp_switch, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.indicator_layout, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.lc_specific_bp, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.lc_specific_br, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.lc_specific_ecg, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.lc_specific_hr, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.lc_specific_hrv, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.lc_specific_met, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.lc_specific_stress, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.lc_specific_sugar, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.lc_specific_temp, 34);
        viewIds.put(com.dradanor.orunningplus.R.id.loading_layout, 35);
        viewIds.put(com.dradanor.orunningplus.R.id.refresh_layout, 36);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_toolbar, 37);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bo_time, 38);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bo_value, 39);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_conn, 40);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_fatigue_status, 41);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_fatigue_time, 42);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_fatigue_value, 43);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_heart_time, 44);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_heart_value, 45);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hrv_status, 46);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hrv_time, 47);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hrv_value, 48);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_quote, 49);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_specific_temp_time, 50);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_specific_temp_unit, 51);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_specific_temp_value, 52);
        viewIds.put(com.dradanor.orunningplus.R.id.view_specific_bo_detail, 53);
    }

    /**
     * Takes the root plus 53 already-inflated views and forwards them to the parent in the same
     * order. Nothing here looks views up or checks them for null, so the caller must pass each
     * view in its declared position.
     */
    public FragmentMiraRioBindingImpl(DataBindingComponent component, View root, SuperBanner banner, LinearLayout bannerLayout, BarChart bcSpecificBo, BarChart bcSpecificCalorie, BarChart bcSpecificDistance, BarChart bcSpecificExercise, BarChart bcSpecificSleep, BarChart bcSpecificStep, DateSelectView dateSelectView, ImageView imgSpecificBpSwitch, ImageView imgSpecificBrSwitch, ImageView imgSpecificCalorieSwitch, ImageView imgSpecificDistanceSwitch, ImageView imgSpecificEcgSwitch, ImageView imgSpecificExerciseSwitch, ImageView imgSpecificHeartSwitch, ImageView imgSpecificHrvSwitch, ImageView imgSpecificMetSwitch, ImageView imgSpecificPoSwitch, ImageView imgSpecificSleepSwitch, ImageView imgSpecificStepSwitch, ImageView imgSpecificStressSwitch, ImageView imgSpecificSugarSwitch, ImageView imgSpecificTempSwitch, LinearLayout indicatorLayout, LineChart lcSpecificBp, LineChart lcSpecificBr, LineChart lcSpecificEcg, LineChart lcSpecificHr, LineChart lcSpecificHrv, LineChart lcSpecificMet, LineChart lcSpecificStress, LineChart lcSpecificSugar, LineChart lcSpecificTemp, LinearLayout loadingLayout, SmartRefreshLayout refreshLayout, RelativeLayout rvToolbar, ThemeTextView tvBoTime, ThemeTextView tvBoValue, ThemeTextView tvConn, ThemeTextView tvFatigueStatus, ThemeTextView tvFatigueTime, ThemeTextView tvFatigueValue, ThemeTextView tvHeartTime, ThemeTextView tvHeartValue, ThemeTextView tvHrvStatus, ThemeTextView tvHrvTime, ThemeTextView tvHrvValue, ThemeTextView tvQuote, ThemeTextView tvSpecificTempTime, ThemeTextView tvSpecificTempUnit, ThemeTextView tvSpecificTempValue, View viewSpecificBoDetail) {
        super(component, root, banner, bannerLayout, bcSpecificBo, bcSpecificCalorie, bcSpecificDistance, bcSpecificExercise, bcSpecificSleep, bcSpecificStep, dateSelectView, imgSpecificBpSwitch, imgSpecificBrSwitch, imgSpecificCalorieSwitch, imgSpecificDistanceSwitch, imgSpecificEcgSwitch, imgSpecificExerciseSwitch, imgSpecificHeartSwitch, imgSpecificHrvSwitch, imgSpecificMetSwitch, imgSpecificPoSwitch, imgSpecificSleepSwitch, imgSpecificStepSwitch, imgSpecificStressSwitch, imgSpecificSugarSwitch, imgSpecificTempSwitch, indicatorLayout, lcSpecificBp, lcSpecificBr, lcSpecificEcg, lcSpecificHr, lcSpecificHrv, lcSpecificMet, lcSpecificStress, lcSpecificSugar, lcSpecificTemp, loadingLayout, refreshLayout, rvToolbar, tvBoTime, tvBoValue, tvConn, tvFatigueStatus, tvFatigueTime, tvFatigueValue, tvHeartTime, tvHeartValue, tvHrvStatus, tvHrvTime, tvHrvValue, tvQuote, tvSpecificTempTime, tvSpecificTempUnit, tvSpecificTempValue, viewSpecificBoDetail);
    }

    /**
     * With no binding expressions to evaluate, executing the bindings consists only of clearing
     * the pending flag; no view is touched here.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The reset happens under the same monitor as invalidateAll's set, so the two cannot
            // interleave. An invalidation that comes after this block leaves the flag at 1 again.
            dirtyFlags = 0;
        }
    }

    /**
     * Returns true only while the flag is nonzero, that is, after invalidateAll and before the
     * next executeBindings. A fresh instance therefore reports false until it is first
     * invalidated.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the binding dirty and then asks ViewDataBinding to schedule a rebind. The flag is set
     * first, so when executeBindings later runs, hasPendingBindings has already been reporting
     * true.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after the synchronized block ends, so scheduling the rebind does not hold this
        // object's monitor.
        requestRebind();
    }

    /**
     * Returns true for any variable id, yet stores nothing and leaves the flag alone, so setting a
     * variable never marks this binding dirty.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false for every notification, so a field change never marks this binding dirty or
     * leads to a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
