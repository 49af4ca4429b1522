/*
 * Exposes the views of layout activity_app_report_problem as public final fields, each set once in
 * the constructor: a background view, a nested toolbar binding, a RecyclerView and a hint text
 * view. ActivityAppReportProblemBindingImpl supplies the rebind cycle.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_app_report_problem: one final field per view its users touch.
 */
public abstract class ActivityAppReportProblemBinding extends ViewDataBinding {

    public final View backgroundView;

    /**
     * Nested binding rather than a View, driven by the subclass.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final RecyclerView rvReportProblem;

    public final TextView tvReportProblemHint;


    public ActivityAppReportProblemBinding(DataBindingComponent component, View root, View backgroundView, ToolbarCommonBinding includeToolbar, RecyclerView rvReportProblem, TextView tvReportProblemHint) {
        // Zero observable local fields, so no field listeners are registered.
        super((Object) component, root, 0);
        this.backgroundView = backgroundView;
        this.includeToolbar = includeToolbar;
        this.rvReportProblem = rvReportProblem;
        this.tvReportProblemHint = tvReportProblemHint;
    }

}
