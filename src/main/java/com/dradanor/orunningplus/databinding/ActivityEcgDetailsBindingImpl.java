/*
 * Drives the rebind cycle for the ECG details binding with one dirty flag: invalidateAll sets it
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it. Each step
 * is repeated on the included toolbar binding when includeToolbar is not null, so rebinding the
 * activity also rebinds the toolbar. setVariable and onFieldChange change no state.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.TextView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;
import com.github.mikephil.charting.charts.LineChart;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityEcgDetailsBindingImpl extends ActivityEcgDetailsBinding {

    /**
     * Set to 1 by invalidateAll and back to 0 by executeBindings; the methods here touch it only
     * inside synchronized blocks on this object.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots run from 1 to 27 in the same order as the constructor arguments, from
        // btnPrimaryAction to tvUnit.
        viewIds.put(com.dradanor.orunningplus.R.id.btn_primary_action, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_secondary_action, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.ecg_chart, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.header_background, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.hrv_progress_bar, 5);
        // The included toolbar has an entry here just like the plain views.
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_extra, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_afib_risk, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_blood_pressure, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_load, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_caption, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_description, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_diastolic_pressure, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_footer, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_heading, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_heart_load, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_heart_rate, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hint, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hrv_average, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_legend, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_lowest_heart_rate, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_note, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_subtitle, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_summary, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_tip, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_unit, 27);
    }

    /**
     * Passes every argument straight up; the parent constructor stores them in its final fields.
     */
    public ActivityEcgDetailsBindingImpl(DataBindingComponent component, View root, Button btnPrimaryAction, Button btnSecondaryAction, com.dradanor.orunningplus.view.ecg.EcgShowView ecgChart, View headerBackground, LevelProgressRoundBar hrvProgressBar, ToolbarCommonBinding includeToolbar, View layoutExtra, TextView tvAfibRisk, TextView tvBloodPressure, TextView tvBodyLoad, TextView tvCaption, TextView tvDescription, TextView tvDiastolicPressure, TextView tvFooter, TextView tvHeading, TextView tvHeartLoad, TextView tvHeartRate, TextView tvHint, TextView tvHrvAverage, TextView tvLegend, TextView tvLowestHeartRate, TextView tvNote, TextView tvSubtitle, TextView tvSummary, TextView tvTip, TextView tvTitle, TextView tvUnit) {
        super(component, root, btnPrimaryAction, btnSecondaryAction, ecgChart, headerBackground, hrvProgressBar, includeToolbar, layoutExtra, tvAfibRisk, tvBloodPressure, tvBodyLoad, tvCaption, tvDescription, tvDiastolicPressure, tvFooter, tvHeading, tvHeartLoad, tvHeartRate, tvHint, tvHrvAverage, tvLegend, tvLowestHeartRate, tvNote, tvSubtitle, tvSummary, tvTip, tvTitle, tvUnit);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before the toolbar rebinds, so an invalidation that lands during that rebind
            // sets the flag again instead of being lost.
            dirtyFlags = 0;
        }
        // Guarded so that a null includeToolbar skips the toolbar step instead of throwing; the
        // same check appears in each method that forwards to it.
        if (includeToolbar != null) {
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock; a toolbar with pending work makes this binding report pending
        // too.
        if (includeToolbar != null && includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The toolbar is marked dirty before requestRebind, so it already needs a pass when the
        // rebind is scheduled.
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id, stores nothing and returns true.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The base class records the owner first, then the same owner goes to the toolbar binding
        // so both follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so a field change never triggers a rebind.
        return false;
    }

}
