/*
 * Keeps typed references to the views of the ECG measuring layout, so callers reach each one
 * through a final field instead of a lookup by id. Unlike the other ECG bindings here it holds no
 * nested binding: every field is a view, the app's EcgShowView among them. The constructor only
 * assigns its arguments.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout activity_ecg_measur: one final field per view its users touch.
 */
public abstract class ActivityEcgMeasurBinding extends ViewDataBinding {

    public final Button btnMeasure;

    /**
     * Declared with a fully qualified name, so this file needs no import for the app's
     * EcgShowView.
     */
    public final com.dradanor.orunningplus.view.ecg.EcgShowView ecgView;

    public final ImageView ivBack;

    public final View layoutBackground;

    public final View layoutNoSignal;

    public final View layoutSignal;

    public final View layoutTitleBar;

    public final View layoutYcHidden;

    public final TextView tvHr;

    public final TextView tvHrLabel;

    public final TextView tvHrUnit;

    public final TextView tvHrv;

    public final TextView tvHrvLabel;

    public final TextView tvProgress;

    public final TextView tvQt;

    public final TextView tvQtLabel;

    public final TextView tvQtUnit;

    public final TextView tvTip;

    public final TextView tvTitle;


    /**
     * Arguments follow the field order exactly; the subclass forwards them by position, so
     * swapping two arguments of the same type would compile yet store views in the wrong fields.
     */
    public ActivityEcgMeasurBinding(DataBindingComponent component, View root, Button btnMeasure, com.dradanor.orunningplus.view.ecg.EcgShowView ecgView, ImageView ivBack, View layoutBackground, View layoutNoSignal, View layoutSignal, View layoutTitleBar, View layoutYcHidden, TextView tvHr, TextView tvHrLabel, TextView tvHrUnit, TextView tvHrv, TextView tvHrvLabel, TextView tvProgress, TextView tvQt, TextView tvQtLabel, TextView tvQtUnit, TextView tvTip, TextView tvTitle) {
        // A local field count of zero means no observable values are tracked for this layout.
        super((Object) component, root, 0);
        this.btnMeasure = btnMeasure;
        this.ecgView = ecgView;
        this.ivBack = ivBack;
        this.layoutBackground = layoutBackground;
        this.layoutNoSignal = layoutNoSignal;
        this.layoutSignal = layoutSignal;
        this.layoutTitleBar = layoutTitleBar;
        this.layoutYcHidden = layoutYcHidden;
        this.tvHr = tvHr;
        this.tvHrLabel = tvHrLabel;
        this.tvHrUnit = tvHrUnit;
        this.tvHrv = tvHrv;
        this.tvHrvLabel = tvHrvLabel;
        this.tvProgress = tvProgress;
        this.tvQt = tvQt;
        this.tvQtLabel = tvQtLabel;
        this.tvQtUnit = tvQtUnit;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

}
