/*
 * Holds typed references to the views of the ECG replay layout, plus a nested ToolbarCommonBinding
 * for its included toolbar. The constructor assigns each argument to its final field and registers
 * no observed fields with the base binding.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.TextView;
import com.dradanor.orunningplus.view.ecg.EcgShowView;

/**
 * Binding of layout activity_ecg_replay: one final field per view its users touch.
 */
public abstract class ActivityEcgReplayBinding extends ViewDataBinding {

    public final Button btnReport;

    public final Button btnShare;

    public final EcgShowView ecgShowView;

    /**
     * A nested binding, not a view; the subclass forwards rebind, invalidation and lifecycle calls
     * to it.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final View layoutBackground;

    public final TextView tvPlay;

    public final TextView tvSubtitle;

    public final TextView tvTitle;


    /**
     * Argument order must match the subclass call, which passes the arguments by position.
     */
    public ActivityEcgReplayBinding(DataBindingComponent component, View root, Button btnReport, Button btnShare, EcgShowView ecgShowView, ToolbarCommonBinding includeToolbar, View layoutBackground, TextView tvPlay, TextView tvSubtitle, TextView tvTitle) {
        super((Object) component, root, 0);
        this.btnReport = btnReport;
        this.btnShare = btnShare;
        this.ecgShowView = ecgShowView;
        this.includeToolbar = includeToolbar;
        this.layoutBackground = layoutBackground;
        this.tvPlay = tvPlay;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

}
