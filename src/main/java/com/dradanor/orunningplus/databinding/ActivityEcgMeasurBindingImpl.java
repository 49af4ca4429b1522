/*
 * Implements the rebind cycle for the ECG measuring binding with one dirty flag and nothing else:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reports whether it is set, and
 * executeBindings clears it without touching any view. There is no included binding to forward to,
 * so a rebind pass here only resets that flag.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityEcgMeasurBindingImpl extends ActivityEcgMeasurBinding {

    /**
     * Holds 1 after invalidateAll and 0 after executeBindings; every read and write in this class
     * happens under this object's monitor.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 19 match the constructor argument order, from btnMeasure to tvTitle.
        viewIds.put(com.dradanor.orunningplus.R.id.btn_measure, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.ecg_view, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_back, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_background, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_no_signal, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_signal, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_title_bar, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_yc_hidden, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hr, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hr_label, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hr_unit, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hrv, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hrv_label, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_progress, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_qt, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_qt_label, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_qt_unit, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_tip, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 19);
    }

    /**
     * Forwards every argument unchanged to the parent, which stores them.
     */
    public ActivityEcgMeasurBindingImpl(DataBindingComponent component, View root, Button btnMeasure, com.dradanor.orunningplus.view.ecg.EcgShowView ecgView, ImageView ivBack, View layoutBackground, View layoutNoSignal, View layoutSignal, View layoutTitleBar, View layoutYcHidden, TextView tvHr, TextView tvHrLabel, TextView tvHrUnit, TextView tvHrv, TextView tvHrvLabel, TextView tvProgress, TextView tvQt, TextView tvQtLabel, TextView tvQtUnit, TextView tvTip, TextView tvTitle) {
        super(component, root, btnMeasure, ecgView, ivBack, layoutBackground, layoutNoSignal, layoutSignal, layoutTitleBar, layoutYcHidden, tvHr, tvHrLabel, tvHrUnit, tvHrv, tvHrvLabel, tvProgress, tvQt, tvQtLabel, tvQtUnit, tvTip, tvTitle);
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass; no view value is set here.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this flag decides the answer, since there is no child binding to ask.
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
            // Set under the lock before requestRebind, so the scheduled pass finds pending work.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while storing nothing.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only the base class takes the owner; there is no included binding to pass it to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
