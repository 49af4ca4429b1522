/*
 * Holds typed references to the views of the ECG report layout; every field is a plain view, with
 * no nested binding. The constructor stores each argument in its final field and tells the base
 * binding there are no observed fields.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import com.dradanor.orunningplus.view.ecg.EcgShowView;

/**
 * Binding of layout activity_ecg_report: one final field per view its users touch.
 */
public abstract class ActivityEcgReportBinding extends ViewDataBinding {

    public final EcgShowView ecgShowView;

    public final ImageView ivBack;

    public final ImageView ivShare;

    public final View layoutBackground;

    public final View toolbarBackground;

    public final TextView tvExport;

    public final TextView tvTitle;

    public final TextView tvUserInfo;


    /**
     * Arguments arrive in field order; the subclass passes them by position, so swapping two
     * arguments of the same type would still compile.
     */
    public ActivityEcgReportBinding(DataBindingComponent component, View root, EcgShowView ecgShowView, ImageView ivBack, ImageView ivShare, View layoutBackground, View toolbarBackground, TextView tvExport, TextView tvTitle, TextView tvUserInfo) {
        super((Object) component, root, 0);
        this.ecgShowView = ecgShowView;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.layoutBackground = layoutBackground;
        this.toolbarBackground = toolbarBackground;
        this.tvExport = tvExport;
        this.tvTitle = tvTitle;
        this.tvUserInfo = tvUserInfo;
    }

}
